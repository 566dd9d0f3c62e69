/*
 * Runs the login screen, where the user signs in with Google or Facebook. Each successful path
 * stores the user's name, first name, image, email, login type and a logged-in flag through
 * AppSharedPreference, then opens MainActivity with name and image extras and finishes. On
 * creation it builds the GoogleApiClient and tries a silent Google sign-in, so an account cached
 * on the device can skip the buttons. The isGoogleSignIn flag decides where onActivityResult sends
 * a result: to the Google result parser, or to the Facebook callback manager. Facebook success
 * then either calls the Graph "me" request or waits on a ProfileTracker, depending on an
 * installed-package check.
 */
package com.meldadex.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.meldadex.app.utils.AnimationHelper;
import com.meldadex.app.utils.AppSharedPreference;
import com.meldadex.app.utils.UtilsHelper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;

import hugo.weaving.DebugLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * class involves all functionality related with user login screen
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
		View.OnClickListener {
	//region private variables
	private LoginActivity mActivity = this;
	/**
	 * Tag for the Google sign-in log lines below.
	 */
	private static final String TAG = "firebase";
	/**
	 * Set true only by a Google button click and reset to false when a Google result fails. While
	 * it is true, onActivityResult stops passing results to the Facebook callback manager.
	 */
	boolean isGoogleSignIn;
	private static final String TAG_ACTIVITY = LoginActivity.class.getName();
	public static final String MyPREFERENCES = "MyPrefs";
	/**
	 * Milliseconds. Used as the reveal delay and also as the pause before opening MainActivity on
	 * the Google and ProfileTracker paths, so navigation lines up with the animation.
	 */
	private final int LOGIN_ANIMATION_SHOW_DELAY = 1500;
	private Context context;
	public static boolean internetConnected = true;
	/**
	 * RC_SIGN_IN constant for onactivityresult
	 */
	private static final int RC_SIGN_IN = 9002;
	public static final String Name = "nameKey";
	public static final String Photo = "photo";
	AnimationDrawable anim;
	ProgressBar progressBar;
	LinearLayout linearLayout;
	private static final String LOGINSUCCESS = "success";
	/**
	 * Filled by the silent sign-in or by onActivityResult just before signInNow. It is read later,
	 * when the delayed runnable in sendGoogleInformation runs.
	 */
	GoogleSignInAccount account;
	SharedPreferences sharedpreferences;

	public GoogleApiClient mGoogleApiClient;
	ImageView signInGoogleButton;
	LoginButton signInFacebookOfficialButton;
	/**
	 * callbackManager to work on activity result
	 */
	private CallbackManager callbackManager;

	String source;
	ProfileTracker profileTracker;
	AccessToken accessToken;
	private Snackbar snackbar;
	private ProgressBar progressBar3;

	/**
	 * Runs before onCreate, so context is simply this activity and can be used in the anonymous
	 * callbacks below.
	 */
	public LoginActivity() {
		context = this;
		isGoogleSignIn = false;
	}
	//endregion

	/**
	 * method overriden from activity init the view
	 *
	 * @param savedInstanceState bundle this package indicates and will be used to retrieve data in case
	 *                           these variables are initialized before hand
	 */
	@DebugLog
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		callbackManager = CallbackManager.Factory.create();
		setContentView(R.layout.activity_login);
		accessToken = AccessToken.getCurrentAccessToken();
		callbackManager = CallbackManager.Factory.create();
		UtilsHelper.generateFBKeyHash(this);
		signInGoogleButton = findViewById(R.id.google_sign_in_button_main);
		signInGoogleButton.setEnabled(true);

		linearLayout = findViewById(R.id.linear_layout_login);

		Handler handler = new Handler();
		progressBar3 = findViewById(R.id.progressBar3);

		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		progressBar = findViewById(R.id.progressBar3);
		// Builds the client and starts the silent Google sign-in check.
		initializeGoogleSignIn();

		signInFacebookOfficialButton = findViewById(R.id.sign_in_facebook);
		// The LoginButton asks for these read permissions. The email field requested later depends
		// on the "email" one being granted.
		signInFacebookOfficialButton.setReadPermissions(Arrays.asList(
				"public_profile", "email", "pages_show_list"));
		signInFacebookOfficialButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(final LoginResult loginResult) {

				Log.d("facebook credentials", loginResult.getAccessToken().getUserId());
				// If the package com.facebook.katana is installed, profile data comes from a Graph
				// "me" request. Otherwise a ProfileTracker waits for the SDK to publish the
				// current profile.
				if (UtilsHelper.isPackageExisted(LoginActivity.this, "com.facebook.katana")) {
					GraphRequest request = GraphRequest.newMeRequest(
							loginResult.getAccessToken(),
							new GraphRequest.GraphJSONObjectCallback() {
								@Override
								public void onCompleted(
										JSONObject object,
										GraphResponse response) {

									try {
										// The raw response is parsed again here. The picture
										// lookup runs before anything is stored, so if "picture"
										// or "data" is absent, the outer catch only prints the
										// trace: nothing is saved and no screen opens.
										JSONObject jobject = new JSONObject(response.getRawResponse());
										JSONObject dataObject = jobject.getJSONObject("picture").getJSONObject("data");

										final Intent intent = new Intent(context, MainActivity.class);
										intent.putExtra("USER_FIRST_NAME", jobject.getString("name"));
										intent.putExtra("USER_PROFILE_IMAGE", dataObject.getString("url"));

										AppSharedPreference.setPreferences(mActivity, "USER_NAME", jobject.getString("name"));
										// First name is the text before the first run of
										// whitespace. For "Ana Maria Lopez", trim finds a space
										// and split on \s+ gives ["Ana","Maria","Lopez"], so
										// USER_FIRST_NAME is "Ana". A single word such as "Ana" is
										// stored whole.
										if (jobject.getString("name") != null && !jobject.getString("name").equalsIgnoreCase("")) {
											if (jobject.getString("name").trim().contains(" ")) {

												String[] splited = jobject.getString("name").split("\\s+");
												AppSharedPreference.setPreferences(mActivity, "USER_FIRST_NAME", splited[0]);

											} else {
												AppSharedPreference.setPreferences(mActivity, "USER_FIRST_NAME", jobject.getString("name"));
											}
										}
										AppSharedPreference.setPreferences(mActivity, "USER_LOGIN_TYPE", "Facebook");

										AppSharedPreference.setPreferences(mActivity, "USER_IMAGE", dataObject.getString("url"));

										// SplashScreenActivity reads this flag, together with a
										// non-empty USER_NAME, to skip this screen on later
										// launches.
										AppSharedPreference.setBooleanPreferences(mActivity, "IS_USER_LOGGED_IN", true);
										// Email sits in its own try block so a missing email only
										// logs, and login still completes with USER_EMAIL
										// cleared, so an earlier user's address is not kept.
										AppSharedPreference.setPreferences(mActivity, "USER_EMAIL", "");
										try {
											JSONObject jsonObject = new JSONObject(response.getRawResponse());
											String gotEmail = jsonObject.getString("email");
											AppSharedPreference.setPreferences(mActivity, "USER_EMAIL", gotEmail);

											Log.d("LoginActivity", "Email" + gotEmail);
											Log.d("LoginActy", "Email" + AppSharedPreference.getPreferences(mActivity, "USER_EMAIL"));

										} catch (Exception ex) {
											final StringWriter sw = new StringWriter();
											final PrintWriter pw = new PrintWriter(sw);
											ex.printStackTrace(pw);

											Log.d("LoginActy", "FB Email ERROR : " + sw.toString());

										}

										// Navigation waits until the email attempt has finished,
										// whatever its outcome. finish removes the login screen,
										// so Back from MainActivity does not return here.
										startActivity(intent);
										progressBar3.setVisibility(View.GONE);

										finish();
										Log.d("answer", response.getRawResponse());
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							});
					Bundle parameters = new Bundle();
					// "picture" comes back as an object holding "data.url", which the callback
					// above reads for the profile image.
					parameters.putString("fields", "id,name,picture,email");
					request.setParameters(parameters);
					request.executeAsync();
				} else {

					// The tracker reacts to profile changes. It acts only on the first non-null
					// profile and calls stopTracking at once, so the login steps below run a
					// single time.
					profileTracker = new ProfileTracker() {
						@Override
						protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {

							// A null profile means none is available yet, so the tracker keeps
							// waiting.
							if (currentProfile != null) {
								stopTracking();
								Log.d("facebook credentials", " : " + currentProfile.getProfilePictureUri(50, 50));
								Log.d("facebook credentials", " : " + currentProfile.getFirstName());

								final Intent intent = new Intent(context, MainActivity.class);
								intent.putExtra("USER_FIRST_NAME", currentProfile.getFirstName());
								// The image is a URI for a 50 by 50 picture. It is passed as a Uri
								// extra, but stored as its string form.
								intent.putExtra("USER_PROFILE_IMAGE", currentProfile.getProfilePictureUri(50, 50));
								AppSharedPreference.setPreferences(mActivity, "USER_NAME", currentProfile.getName());
								if (currentProfile.getName() != null && !currentProfile.getName().equalsIgnoreCase("")) {

									if (currentProfile.getName().trim().contains(" ")) {

										String[] splited = currentProfile.getName().split("\\s+");
										AppSharedPreference.setPreferences(mActivity, "USER_FIRST_NAME", splited[0]);
									} else {
										AppSharedPreference.setPreferences(mActivity, "USER_FIRST_NAME", currentProfile.getName());
									}
								}
								AppSharedPreference.setPreferences(mActivity, "USER_IMAGE", currentProfile.getProfilePictureUri(50, 50) + "");
								AppSharedPreference.setPreferences(mActivity, "USER_LOGIN_TYPE", "Facebook");
								AppSharedPreference.setBooleanPreferences(mActivity, "IS_USER_LOGGED_IN", true);
								// USER_EMAIL is cleared before the asynchronous request, so a
								// failed lookup leaves it empty rather than holding a previous
								// user's address.
								AppSharedPreference.setPreferences(mActivity, "USER_EMAIL", "");

								// This request only fills USER_EMAIL. It is not waited for: the
								// delayed navigation below can run before or after it completes.
								GraphRequest request = GraphRequest.newMeRequest(
										loginResult.getAccessToken(),
										new GraphRequest.GraphJSONObjectCallback() {
											@Override
											public void onCompleted(
													JSONObject object,
													GraphResponse response) {
												try {
													JSONObject jsonObject = new JSONObject(response.getRawResponse());
													String gotEmail = jsonObject.getString("email");
													AppSharedPreference.setPreferences(mActivity, "USER_EMAIL", gotEmail);
													Log.d("LoginActivity", "FB Email" + gotEmail);
													Log.d("LoginActy", "FB Email" + AppSharedPreference.getPreferences(mActivity, "USER_EMAIL"));
												} catch (Exception ex) {
													final StringWriter sw = new StringWriter();
													final PrintWriter pw = new PrintWriter(sw);
													ex.printStackTrace(pw);

													Log.d("LoginActy", "FB Email ERROR : " + sw.toString());

												}
											}
										});
								Bundle parameters = new Bundle();
								parameters.putString("fields", "id,name,picture,email");
								request.setParameters(parameters);
								request.executeAsync();

								// After the 1500 ms pause, MainActivity opens and this screen
								// closes, whether or not the email request has returned.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										startActivity(intent);
										progressBar3.setVisibility(View.GONE);
										linearLayout.setVisibility(View.VISIBLE);

										finish();
									}
								}, LOGIN_ANIMATION_SHOW_DELAY);
							}
						}
					};
				}
			}

			@Override
			public void onCancel() {
				Log.d("facebook credentials", "cancelled");

			}

			@Override
			public void onError(FacebookException e) {
				Log.d("facebook credentials", "error");
			}
		});

		// posted, so the reveal starts once the view is attached to the window
		linearLayout.post(new Runnable() {
			@Override
			public void run() {
				addLoginAnimation();
			}
		});

	}

	/**
	 * adds an animation to reveal the content of the view just after initialization
	 */
	@DebugLog
	private void addLoginAnimation() {
		// Reveals the hidden login layout, starting after the 1500 ms delay and lasting 750 ms.
		AnimationHelper.getInstance().getRevealAnimationInstance().setMyView(linearLayout).
				setDelay(LOGIN_ANIMATION_SHOW_DELAY).setDuration(750).
				revealInvisibleView();
	}

	/**
	 * when activity onpause we need to stop all running animation and stop any other operation that can cause memory leaks
	 */
	@DebugLog
	@Override
	public void onPause() {
		super.onPause();
		if (anim != null && anim.isRunning()) {
			anim.stop();
		}
		// The client is only released when connected. stopAutoManage detaches it from this
		// activity's lifecycle before disconnect.
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
			mGoogleApiClient.stopAutoManage(this);
			mGoogleApiClient.disconnect();
		}
	}

	/**
	 * initializes google sign in
	 */
	@DebugLog
	public void initializeGoogleSignIn() {

		// The listener is attached on every call, even when the client already exists.
		signInGoogleButton.setOnClickListener(this);
		// Configure Google Sign In
		if (mGoogleApiClient == null) {
			// Asks for an ID token for the web client ID and for the email, so the account later
			// gives a value for USER_EMAIL.
			GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
					.requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();

			// enableAutoManage lets the client follow this activity's lifecycle and sends
			// unresolved connection errors to onConnectionFailed on this activity.
			mGoogleApiClient = new GoogleApiClient.Builder(context).enableAutoManage(this /* FragmentActivity */, this)
					.addApi(Auth.GOOGLE_SIGN_IN_API, gso).addApi(Auth.CREDENTIALS_API).build();
			Log.d(TAG, ":built google api client :" + mGoogleApiClient);
			Log.d(TAG, ":default_web_client_id :" + getString(R.string.default_web_client_id));
		}
		// Runs every time, so a cached or renewable Google session logs in without a click.
		checkGoogleSignInSilently();
	}

	/**
	 * silent sign in for google services
	 */
	@DebugLog
	private void checkGoogleSignInSilently() {
		OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
		// isDone is true when a cached result is ready at once. Otherwise the callback below
		// receives the outcome later.
		if (opr.isDone()) {
			Log.d(TAG, ":Got cached sign-in");
			GoogleSignInResult result = opr.get();
			if (result.isSuccess()) {
				account = result.getSignInAccount();
				signInNow();
			}
		} else {
			// If the user has not previously signed in on this device or the sign-in has expired,
			// this asynchronous branch will attempt to sign in the user silently.
			opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
				@Override
				public void onResult(GoogleSignInResult googleSignInResult) {
					if (googleSignInResult.isSuccess()) {
						account = googleSignInResult.getSignInAccount();
						signInNow();
						// Signed in successfully
						Log.d(":google_sign_in", "signed in successfully");
					} else {
						Log.e(TAG, ":Google Sign In failed.");
					}
				}
			});
		}
	}

	@DebugLog
	private void signInNow() {
		// Every successful Google path, silent or interactive, comes through here.
		sendGoogleInformation();
	}

	/**
	 * signs in the user with google account
	 */
	@DebugLog
	private void signIn() {

		// Both clickable and enabled are turned off, so no second sign-in intent can start while
		// one is pending. They are turned back on only when the result fails.
		signInGoogleButton.setClickable(false);

		signInGoogleButton.setEnabled(false);

		Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);

		// The outcome comes back to onActivityResult with RC_SIGN_IN.
		startActivityForResult(signInIntent, RC_SIGN_IN);
	}

	/**
	 * connection failed between device and service
	 *
	 * @param connectionResult result of the error containing all the details necessary to debug the error
	 */
	@Override
	@DebugLog
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
		Log.d(TAG, ":onConnectionFailed:" + connectionResult);

		// Only a short toast is shown; the user stays on the login screen.
		Toast.makeText(context, ":Google Play Services error.", Toast.LENGTH_SHORT).show();
	}

	@Override
	@DebugLog
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the flag is true, results with a request code other than RC_SIGN_IN are neither
		// parsed nor passed on.
		if (isGoogleSignIn) {
			if (requestCode == RC_SIGN_IN) {
				GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
				if (result.isSuccess()) {
					// Google Sign In was successful
					account = result.getSignInAccount();
					Log.d(":signacccount", "u r signed in");
					signInNow();
				} else {
					// Google Sign In failed
					Log.e(TAG, ":Google Sign In failed.");
					Log.d(":signacccount", "u r not signed in");
					Log.d(":signacccount", "" + result.getStatus());
					Log.d(":signacccount", "" + result.getSignInAccount());
					signInGoogleButton.setClickable(true);

					signInGoogleButton.setEnabled(true);
					// let a following Facebook login reach the callback manager
					isGoogleSignIn = false;
				}
			}
		} else {
			// The Facebook LoginButton result reaches its registered callback through this call.
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * stores the google account details in the preferences and opens the main screen after a delay
	 */
	@DebugLog
	private void sendGoogleInformation() {

		// Runs 1500 ms later and reads the account field at that time.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Log.d(":googlecred", account.getDisplayName());
				Log.d(":googlecred", account.getPhotoUrl() + "");
				final Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("USER_FIRST_NAME", account.getDisplayName());
				// The photo URL is a Uri and may be null. Below, + "" turns a null into the text
				// "null" in USER_IMAGE.
				intent.putExtra("USER_PROFILE_IMAGE", account.getPhotoUrl());

				AppSharedPreference.setPreferences(mActivity, "USER_EMAIL", account.getEmail());
				AppSharedPreference.setPreferences(mActivity, "USER_NAME", account.getDisplayName());
				if (account.getDisplayName() != null && !account.getDisplayName().equalsIgnoreCase("")) {
					if (account.getDisplayName().trim().contains(" ")) {

						String[] splited = account.getDisplayName().split("\\s+");
						AppSharedPreference.setPreferences(mActivity, "USER_FIRST_NAME", splited[0]);

					} else {
						AppSharedPreference.setPreferences(mActivity, "USER_FIRST_NAME", account.getDisplayName());
					}
				}

				AppSharedPreference.setPreferences(mActivity, "USER_IMAGE", account.getPhotoUrl() + "");

				AppSharedPreference.setPreferences(mActivity, "USER_LOGIN_TYPE", "Google");
				AppSharedPreference.setBooleanPreferences(mActivity, "IS_USER_LOGGED_IN", true);
				startActivity(intent);
				progressBar3.setVisibility(View.GONE);

				finish();
			}
		}, LOGIN_ANIMATION_SHOW_DELAY);

	}

	@DebugLog
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The spinner is shown and the flag is set before the sign-in intent starts, so its
			// result is routed to the Google branch.
			case R.id.google_sign_in_button_main: {
				progressBar3.setVisibility(View.VISIBLE);
				isGoogleSignIn = true;
				signIn();
			}
			break;
			default:
				break;
		}
	}

	@DebugLog
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the reference so a later onCreate builds a new client through the null check.
		mGoogleApiClient = null;
	}
}
