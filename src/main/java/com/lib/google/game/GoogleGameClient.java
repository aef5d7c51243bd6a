/*
 * Wraps Google Play Games sign-in, the player profile, leaderboards and achievements for a
 * subclass that supplies leaderboard string resource ids and receives status codes through
 * onStatusChanged. A silent sign-in leads to onSignInSuccess, which builds the players,
 * achievements and leaderboards clients and fetches the current player. It then caches the name
 * and icon URI both in fields and in preferences, and requests scores for every leaderboard; the
 * request for the last index reports 2. The show methods run checkSignedIn first, then launch the
 * platform screen with a request code. Show and submit calls need the clients set by a successful
 * sign-in, and release clears them again.
 */
package com.lib.google.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.lib.base.cont.PreferenceStore;
import com.lib.with.util.DelayedTaskFactory;
import com.lib.with.util.MatcherFactory.IntMatcher;
import com.lib.with.util.StringUtils;
import com.lib.with.vtil.ViewAnimationFactory;

public abstract class GoogleGameClient extends PreferenceStore {

  /**
   * Used twice: as the request code for the interactive sign-in activity, and as status 3 passed
   * to onStatusChanged to mean that sign-in is needed.
   */
  public static final int REQUEST_SIGN_IN = 3;
  public static final int REQUEST_ACHIEVEMENTS = 4;
  public static final int REQUEST_LEADERBOARD = 5;
  /**
   * The four arrays below are parallel and indexed by leaderboard position; the constructor sizes
   * all of them from getLeaderboardIds, so an index valid in one is valid in all.
   */
  public int[] leaderboardIds;
  public long[] rawScores;
  /**
   * Despite the name, loadLeaderboardScores stores the player's rank here, not a formatted score.
   */
  public long[] displayScores;
  /**
   * Filled from the player-centered query; if that page holds several entries, the last one wins.
   */
  public long[] playerRawScores;
  private Uri playerIconUri;
  /**
   * Starts empty, so getPlayerName returns "" until signIn restores a cached name or the profile
   * request succeeds.
   */
  private String playerName = "";

  public GoogleSignInAccount account;
  public PlayersClient playersClient;
  public GoogleSignInClient signInClient;
  public AchievementsClient achievementsClient;
  public LeaderboardsClient leaderboardsClient;


  /****************************************************************************************
   *                   IMPLEMENTS
   ***************************************************************************************/
  // result: 1 failed, 2 done, 3 not signed in
  protected abstract void onStatusChanged(int result);
  /**
   * Called from the GoogleGameClient constructor, before subclass field initializers run, so
   * implementations must not read subclass instance fields.
   */
  protected abstract int[] getLeaderboardIds();


  /****************************************************************************************
   *                   CONSTRUCTOR
   ***************************************************************************************/
  protected GoogleGameClient(Context context) {
    super(context);
    // A null return fails here with a NullPointerException, and an empty array makes
    // getLeaderboardId's fallback throw later.
    leaderboardIds = getLeaderboardIds();
    rawScores = new long[leaderboardIds.length];
    displayScores = new long[leaderboardIds.length];
    playerRawScores = new long[leaderboardIds.length];
  }

  /**
   * Returns true when the caller must stop. It reports 3 when the platform has no signed-in
   * account, and 1 when an account exists but this instance has not yet run onSignInSuccess. For
   * example, a new instance created after an earlier session sees isSignedIn true but account
   * null, so it reports 1.
   */
  private boolean checkSignedIn() {
    if (!isSignedIn()) {
      onStatusChanged(REQUEST_SIGN_IN);
      return true;
    }
    if (account == null || leaderboardsClient == null) {
      onStatusChanged(1);
      return true;
    }
    return false;
  }
  
  // Loads and stores scores of each leaderboards.
  // Sends result after request the latest score of each leaderboard
  private void loadAllScores() {
    // Issues two requests per leaderboard and passes finish=true only for the last index; with
    // three ids, indexes 0 and 1 get false and index 2 gets true.
    for (int i = 0; i < leaderboardIds.length; i++) {
      int finalI = i;
      if (i == leaderboardIds.length - 1) { loadLeaderboardScores(finalI, true); }
      else { loadLeaderboardScores(finalI, false); };
      DelayedTaskFactory.create().delay(0.03);
    }
  }

  /**
   * Runs once silent sign-in succeeds and sets up every client that checkSignedIn, the show
   * methods and the submit methods depend on.
   */
  private void onSignInSuccess(GoogleSignInAccount googleSignInAccount) {
    try {
      // The field is assigned first because the next two client lookups read account rather than
      // the parameter.
      this.account = googleSignInAccount;
      playersClient = Games.getPlayersClient(context, googleSignInAccount);
      achievementsClient = Games.getAchievementsClient(context, account);
      leaderboardsClient = Games.getLeaderboardsClient(context, account);

      // The profile is fetched asynchronously. Persisting the name and icon lets a later signIn
      // show them before the network answers, and the scores are loaded only after the profile
      // succeeds.
      playersClient.getCurrentPlayer().addOnCompleteListener(new OnCompleteListener<Player>() {
        @Override
        public void onComplete(@NonNull Task<Player> task) {
          if (task.isSuccessful()) {
            setPlayerName(task.getResult().getDisplayName());
            saveName(getPlayerName());
            setPlayerIconUri(task.getResult().getIconImageUri());
            saveIconUri(getPlayerIconUri());
            loadAllScores();
          }
          else {
            // A failed profile request reports 1 and skips score loading, leaving the score arrays
            // unchanged.
            onStatusChanged(1);
          }
        }
      });
    }
    catch (Exception e) {
      // Exceptions while building clients are only printed; this path calls no onStatusChanged.
      e.printStackTrace();
    }
  }
  // Loads the scores of the leaderboard at the given index
    private void loadLeaderboardScores(int i, boolean finish) {
      // Asks for one entry (max results 1) around the player and forces a reload. The raw
      // arguments 2 and 0 are the same pair used in the second request below, so both arrays
      // describe the same board variant.
      leaderboardsClient.loadPlayerCenteredScores(getLeaderboardId(i), 2, 0, 1, true).addOnSuccessListener(new OnSuccessListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
        @Override
        public void onSuccess(AnnotatedData<LeaderboardsClient.LeaderboardScores> scoreObjectAnnotatedData) {
          try {
            for (LeaderboardScore lb : scoreObjectAnnotatedData.get().getScores()) {
              // Any exception is printed and the slot keeps its previous value, which is 0 before
              // the first successful load.
              playerRawScores[i] = lb.getRawScore();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      leaderboardsClient.loadCurrentPlayerLeaderboardScore(getLeaderboardId(i), 2, 0).addOnCompleteListener(new OnCompleteListener<AnnotatedData<LeaderboardScore>>() {
        @Override
        public void onComplete(@NonNull Task<AnnotatedData<LeaderboardScore>> task) {
          try {
            // A failed task or a missing score throws inside the try and is swallowed, leaving
            // both slots unchanged.
            rawScores[i] = task.getResult().get().getRawScore();
            displayScores[i] = task.getResult().get().getRank();
          }
          catch (Exception e) {}
          // Fires whether or not this last request succeeded, so 2 means that the loads were
          // attempted, not that every score arrived.
          if (finish) {
            onStatusChanged(2); }
        }
      });
    }

  /**
   * Returns true only when an icon URI is cached. Otherwise null is passed to ImageManager and
   * false tells the caller that no player icon was available.
   */
  public boolean loadIcon(ViewAnimationFactory.AnimatedViewBuilder builder) {
    if (getPlayerIconUri() != null) {
      ImageManager.create(context).loadImage(builder.getImageView(), getPlayerIconUri());
      return true;
    }
    else {
      ImageManager.create(context).loadImage(builder.getImageView(), null);
      return false;
    }
  }

  /**
   * Always passes a null URI and returns false, in the same way as loadIcon's no-icon branch.
   */
  public boolean loadDefaultIcon(ViewAnimationFactory.AnimatedViewBuilder builder) {
    ImageManager.create(context).loadImage(builder.getImageView(), null);
    return false;
  }


  /****************************************************************************************
   *                   GET
   ***************************************************************************************/
  public Uri getPlayerIconUri() { return playerIconUri; }

  /**
   * An empty stored string means no icon; saveIconUri(null) writes "", so a cleared icon reads
   * back as null.
   */
  protected Uri getSavedIconUri() {
    String uri = getStringOrDefault("iconUri", "");
    if (StringUtils.isNotEmpty(uri)) {
      return Uri.parse(uri);
    }
    return null;
  }

  protected String getSavedName() {
    return getStringOrDefault("nameLast", "");
  }

  /**
   * Resolves the string resource for position i. Any failure falls back to the first leaderboard:
   * with three ids, index 5 throws ArrayIndexOutOfBoundsException and returns the string for
   * leaderboardIds[0].
   */
  protected String getLeaderboardId(int i) {
    try {
      return context.getString(leaderboardIds[i]);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return context.getString(leaderboardIds[0]);
  }

  public String getPlayerName() { return playerName; }
  
  /****************************************************************************************
   *                   SIGN IN, OUT
   ***************************************************************************************/
  public boolean isSignedIn() {
    // Checks the platform's last signed-in account, not this instance's fields, so it can be true
    // before onSignInSuccess has run here.
    return GoogleSignIn.getLastSignedInAccount(context) != null;
  }

  /**
   * Cached name and icon are applied before the asynchronous silent sign-in so the UI has them at
   * once. The context must be an Activity because of the cast used to scope the listener.
   */
  protected void signIn() {
    initSignInClient();
    if (StringUtils.isNotEmpty(getSavedName())) { setPlayerName(getSavedName()); }
    if (getSavedIconUri() != null) { setPlayerIconUri(getSavedIconUri()); }
    signInClient.silentSignIn().addOnCompleteListener((Activity) context, new OnCompleteListener<GoogleSignInAccount>() {
      @Override
      public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()) {
          onSignInSuccess(task.getResult());
        }
        else {
          Exception exception = task.getException();
          if (exception instanceof ApiException) {
            // These status codes all mean that an interactive sign-in could help, so they report
            // 3. Any other ApiException, or a non-API exception, falls through and reports 1.
            if (IntMatcher.of(((ApiException) exception).getStatusCode()).isAnyOf(CommonStatusCodes.SIGN_IN_REQUIRED, CommonStatusCodes.ERROR, CommonStatusCodes.INTERNAL_ERROR, CommonStatusCodes.INVALID_ACCOUNT, CommonStatusCodes.RESOLUTION_REQUIRED, CommonStatusCodes.SIGN_IN_REQUIRED)) {
              onStatusChanged(REQUEST_SIGN_IN);
              return;
            }
          }
          onStatusChanged(1);
        }
      }
    });
  }

  protected void signOut() {
    initSignInClient();
    // When nobody is signed in, it reports 3 without calling the sign-out API.
    if (!isSignedIn()) {
      onStatusChanged(REQUEST_SIGN_IN);
      return;
    }
    signInClient.signOut().addOnCompleteListener((Activity) context, new OnCompleteListener<Void>() {
      @Override
      public void onComplete(@NonNull Task<Void> task) {
        // Stays 1 unless sign-out succeeds. Success clears the cached name and icon and reports 3
        // (signed out); account and the game clients are left as they are.
        int signOutResult = 1;
        if (task.isSuccessful()) {
          signOutResult = REQUEST_SIGN_IN;
          saveName("");
          saveIconUri(null);
        }
        onStatusChanged(signOutResult);
      }
    });
  }


  /****************************************************************************************
   *                   SHOW
   ***************************************************************************************/
  protected void showLeaderboard(final int index) {
    if (checkSignedIn()) return;
    leaderboardsClient.getLeaderboardIntent(getLeaderboardId(index))
            .addOnSuccessListener(new OnSuccessListener<Intent>() {
              @Override
              public void onSuccess(Intent intent) {
                ((Activity) context).startActivityForResult(intent, REQUEST_LEADERBOARD);
                onStatusChanged(2);
              }
            })
            .addOnFailureListener(new OnFailureListener() {
              @Override
              public void onFailure(@NonNull Exception e) {
                onStatusChanged(1);
              }
            });
  }

  protected void showAchievements() {
    if (checkSignedIn()) return;
    // Same pattern as showLeaderboard, with REQUEST_ACHIEVEMENTS as the request code.
    achievementsClient.getAchievementsIntent()
            .addOnSuccessListener(new OnSuccessListener<Intent>() {
              @Override
              public void onSuccess(Intent intent) {
                ((Activity) context).startActivityForResult(intent, REQUEST_ACHIEVEMENTS);
                onStatusChanged(2);
              }
            })
            .addOnFailureListener(new OnFailureListener() {
              @Override
              public void onFailure(@NonNull Exception e) {
                onStatusChanged(1);
              }
            });
  }

  protected void startSignInIntent() {
    initSignInClient();
    ((Activity) context).startActivityForResult(signInClient.getSignInIntent(), REQUEST_SIGN_IN);
    // Dropping the client makes the next initSignInClient build a fresh one.
    signInClient = null;
  }

  protected void showAllLeaderboards() {
    if (checkSignedIn()) return;
    // Opens the list of all leaderboards and shares REQUEST_LEADERBOARD with showLeaderboard, so
    // the Activity cannot tell the two apart by request code.
    leaderboardsClient.getAllLeaderboardsIntent()
            .addOnSuccessListener(new OnSuccessListener<Intent>() {
              @Override
              public void onSuccess(Intent intent) {
                ((Activity) context).startActivityForResult(intent, REQUEST_LEADERBOARD);
                onStatusChanged(2);
              }
            })
            .addOnFailureListener(new OnFailureListener() {
              @Override
              public void onFailure(@NonNull Exception e) {
                onStatusChanged(1);
              }
            });
  }
  
   /****************************************************************************************
   *                   SAVE
   ***************************************************************************************/
  protected boolean submitIntScore(int score, int index) {
    // Returns false only when no leaderboards client exists, for example before sign-in or after
    // release. True means the submission was issued, not confirmed.
    if (leaderboardsClient == null) return false;
    leaderboardsClient.submitScore(getLeaderboardId(index), score);
    return true;
  }

  protected boolean submitLongScore(long score, int index) {
    if (leaderboardsClient == null) return false;
    leaderboardsClient.submitScore(getLeaderboardId(index), score);
    return true;
  }

  protected void setPlayerIconUri(Uri uri) { playerIconUri = uri; }

  protected void saveIconUri(Uri uri) {
    String uriString = "";
    if (uri != null) {
      uriString = uri.toString();
    }
    // A null URI is stored as "", which getSavedIconUri turns back into null.
    putString("iconUri", uriString);
  }

  protected void saveName(String name) { putString("nameLast", name); }

  protected void setPlayerName(String name) { this.playerName = name; }

  /**
   * Replaces the context that every later lookup, image load and Activity cast uses.
   */
  public void setContext(Context context) { this.context = context; }


 /****************************************************************************************
 *                   CLEAR
 ***************************************************************************************/
  protected void initSignInClient() {
    // Created lazily and reused across signIn and signOut until startSignInIntent clears it.
    if (signInClient == null) {
      signInClient = GoogleSignIn.getClient(context,
              new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                      .build()
      );
    }
  }
  // Drops the game clients
  public void release() {
    // Only the game clients are cleared; account and signInClient remain. After this,
    // checkSignedIn reports 1 and the submit methods return false until sign-in succeeds again.
    playersClient = null;
    achievementsClient = null;
    leaderboardsClient = null;
  }



}
