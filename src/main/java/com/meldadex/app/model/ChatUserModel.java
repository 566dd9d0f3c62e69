package com.meldadex.app.model;

/**
 * One chat row. userType "user" is drawn as a sent message, anything else as the bot's. A
 * messageType other than 0 picks the action box shown under a bot message; the extra-event flags
 * say whether it has one and whether its buttons are wired.
 */
public class ChatUserModel {

    private String id;
    private String userName;
    private String userType;
    private String message;
    private int messageType;
    private boolean isInserted;
    private boolean isExtraEventAvailable;
    private boolean isExtraEventEnabled = false;
    private boolean isMessageInputBoxEnabled;

    public ChatUserModel(String id, String userName, String userType, String message, int messageType,
                         boolean isInserted, boolean isExtraEventAvailable, boolean isMessageInputBoxEnabled) {
        this.id = id;
        this.userName = userName;
        this.userType = userType;
        this.message = message;
        this.messageType = messageType;
        this.isInserted = isInserted;
        this.isExtraEventAvailable = isExtraEventAvailable;
        this.isMessageInputBoxEnabled = isMessageInputBoxEnabled;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public boolean isInserted() {
        return isInserted;
    }

    public void setInserted(boolean inserted) {
        isInserted = inserted;
    }

    public boolean isExtraEventAvailable() {
        return isExtraEventAvailable;
    }

    public boolean isExtraEventEnabled() {
        return isExtraEventEnabled;
    }

    public void setExtraEventEnabled(boolean extraEventEnabled) {
        isExtraEventEnabled = extraEventEnabled;
    }

    public boolean isMessageInputBoxEnabled() {
        return isMessageInputBoxEnabled;
    }
}
