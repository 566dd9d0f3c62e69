/*
 * Holds the theme settings a server reply supplies, one string per JSON key, for keys such as
 * main_bg_color, bot_bg, user_text and meldadex_bot_icon. Nothing here parses or checks a value.
 * Callers must convert each string themselves and must cope with null for any key the reply leaves
 * out.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson can build this class through its implicit no-argument constructor and fills the private
 * fields directly, so no setter runs during parsing.
 */
public class ColorModel {

    @Expose
    @SerializedName("meldadex_bot_icon")
    private String meldadexBotIcon;
    @Expose
    @SerializedName("main_bg_color")
    private String mainBgColor;
    @Expose
    @SerializedName("main_bg_image")
    private String mainBgImage;
    @Expose
    @SerializedName("bot_bg")
    private String botBg;
    @Expose
    @SerializedName("user_bg")
    private String userBg;
    @Expose
    @SerializedName("response_text_box")
    private String responseTextBox;
    /**
     * opt_1, opt_2 and opt_3 arrive as three separate strings under exactly those keys. Renaming a
     * Java field is harmless as long as its SerializedName key stays the same.
     */
    @Expose
    @SerializedName("opt_1")
    private String opt1;
    @Expose
    @SerializedName("opt_2")
    private String opt2;
    @Expose
    @SerializedName("opt_3")
    private String opt3;
    @Expose
    @SerializedName("bot_text")
    private String botText;
    @Expose
    @SerializedName("user_text")
    private String userText;
    @Expose
    @SerializedName("title_text")
    private String titleText;
    @Expose
    @SerializedName("title_bg")
    private String titleBg;
    @Expose
    @SerializedName("response_bg")
    private String responseBg;
    @Expose
    @SerializedName("action_bg")
    private String actionBg;
    @Expose
    @SerializedName("send_button")
    private String sendButton;
    @Expose
    @SerializedName("response_text")
    private String responseText;
    @Expose
    @SerializedName("action_text")
    private String actionText;
    /**
     * The bar key maps to this field, which stays null when the reply omits it.
     */
    @Expose
    @SerializedName("bar")
    private String bar;

    /**
     * The getters and setters below follow no field order. Each only reads or replaces its one
     * field without checks, so a setter accepts null or any text.
     */
    public String getMainBgImage() {
        return mainBgImage;
    }

    public void setMainBgImage(String mainBgImage) {
        this.mainBgImage = mainBgImage;
    }

    public String getActionBg() {
        return actionBg;
    }

    public void setActionBg(String actionBg) {
        this.actionBg = actionBg;
    }

    public String getUserBg() {
        return userBg;
    }

    public void setUserBg(String userBg) {
        this.userBg = userBg;
    }

    public String getOpt1() {
        return opt1;
    }

    public void setOpt1(String opt1) {
        this.opt1 = opt1;
    }

    public String getMeldadexBotIcon() {
        return meldadexBotIcon;
    }

    public void setMeldadexBotIcon(String meldadexBotIcon) {
        this.meldadexBotIcon = meldadexBotIcon;
    }

    public String getOpt3() {
        return opt3;
    }

    public void setOpt3(String opt3) {
        this.opt3 = opt3;
    }

    public String getSendButton() {
        return sendButton;
    }

    public void setSendButton(String sendButton) {
        this.sendButton = sendButton;
    }

    public String getMainBgColor() {
        return mainBgColor;
    }

    public void setMainBgColor(String mainBgColor) {
        this.mainBgColor = mainBgColor;
    }

    public String getResponseBg() {
        return responseBg;
    }

    public void setResponseBg(String responseBg) {
        this.responseBg = responseBg;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getResponseTextBox() {
        return responseTextBox;
    }

    public void setResponseTextBox(String responseTextBox) {
        this.responseTextBox = responseTextBox;
    }

    public String getOpt2() {
        return opt2;
    }

    public void setOpt2(String opt2) {
        this.opt2 = opt2;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public String getTitleBg() {
        return titleBg;
    }

    public void setTitleBg(String titleBg) {
        this.titleBg = titleBg;
    }

    public String getBotText() {
        return botText;
    }

    public void setBotText(String botText) {
        this.botText = botText;
    }

    public String getUserText() {
        return userText;
    }

    public void setUserText(String userText) {
        this.userText = userText;
    }

    public String getBotBg() {
        return botBg;
    }

    public void setBotBg(String botBg) {
        this.botBg = botBg;
    }

    public String getBar() {
        return bar;
    }

    /**
     * A setter changes only this object; nothing in the class sends the value back to the server
     * or writes it to storage.
     */
    public void setBar(String bar) {
        this.bar = bar;
    }
}
