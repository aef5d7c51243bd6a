package com.lib.google.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import b.j0_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.b_2;
import com.google.android.gms.games.e_2;
import com.google.android.gms.games.n_2;
import com.google.android.gms.games.u_2;
import com.google.android.gms.tasks.f_2;
import com.google.android.gms.tasks.g_2;
import com.google.android.gms.tasks.h_2;
import com.google.android.gms.tasks.m_2;
import com.lib.base.cont.PreferenceStore;
import com.lib.with.util.DelayedTaskFactory;
import com.lib.with.util.IntMatcher;
import com.lib.with.util.StringUtils;
import com.lib.with.vtil.ViewAnimationFactory;

public abstract class GoogleGameClient extends PreferenceStore {

  public static final int REQUEST_SIGN_IN = 3;
  public static final int REQUEST_ACHIEVEMENTS = 4;
  public static final int REQUEST_LEADERBOARD = 5;
  public int[] leaderboardIds;
  public long[] rawScores;
  public long[] displayScores;
  public long[] playerRawScores;
  private Uri playerIconUri;
  private String playerName = "";

  public GoogleSignInAccount account;
  public u_2 playersClient;
  public com.google.android.gms.auth.api.signin.c_2 signInClient;
  public com.google.android.gms.games.a_2 achievementsClient;
  public n_2 leaderboardsClient;


  /****************************************************************************************
   *                   IMPLEMENTS
   ***************************************************************************************/
  // result: 1 failed, 2 done, 3 not signed in
  protected abstract void onStatusChanged(int result);
  protected abstract int[] getLeaderboardIds();


  /****************************************************************************************
   *                   CONSTRUCTOR
   ***************************************************************************************/
  protected GoogleGameClient(Context context) {
    super(context);
    leaderboardIds = getLeaderboardIds();
    rawScores = new long[leaderboardIds.length];
    displayScores = new long[leaderboardIds.length];
    playerRawScores = new long[leaderboardIds.length];
  }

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
    for (int i = 0; i < leaderboardIds.length; i++) {
      int finalI = i;
      if (i == leaderboardIds.length - 1) { loadLeaderboardScores(finalI, true); }
      else { loadLeaderboardScores(finalI, false); };
      DelayedTaskFactory.create().delay(0.03);
    }
  }

  private void onSignInSuccess(GoogleSignInAccount googleSignInAccount) {
    try {
      this.account = googleSignInAccount;
      playersClient = e_2.u(context, googleSignInAccount);
      achievementsClient = e_2.b(context, account);
      leaderboardsClient = e_2.o(context, account);

      playersClient.D().e(new f_2<Player>() {
        @Override
        public void a(@j0_2 m_2<Player> task) {
          if (task.v()) {
            setPlayerName(task.r().J());
            saveName(getPlayerName());
            setPlayerIconUri(task.r().q());
            saveIconUri(getPlayerIconUri());
            loadAllScores();
          }
          else {
            onStatusChanged(1);
          }
        }
      });
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  // Loads the scores of the leaderboard at the given index
    private void loadLeaderboardScores(int i, boolean finish) {
      leaderboardsClient.N(getLeaderboardId(i), 2, 0, 1, true).k(new h_2<b_2<n_2.a_2>>() {
        @Override
        public void a(b_2<n_2.a_2> scoreObjectAnnotatedData) {
          try {
            for (com.google.android.gms.games.leaderboard.e_2 lb : scoreObjectAnnotatedData.a().A5()) {
              playerRawScores[i] = lb.F2();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      leaderboardsClient.G(getLeaderboardId(i), 2, 0).e(new f_2<b_2<com.google.android.gms.games.leaderboard.e_2>>() {
        @Override
        public void a(@j0_2 m_2<b_2<com.google.android.gms.games.leaderboard.e_2>> task) {
          try {
            rawScores[i] = task.r().a().F2();
            displayScores[i] = task.r().a().L2();
          }
          catch (Exception e) {}
          if (finish) {
            onStatusChanged(2); }
        }
      });
    }

  public boolean loadIcon(ViewAnimationFactory.AnimatedViewBuilder builder) {
    if (getPlayerIconUri() != null) {
      ImageManager.a(context).c(builder.getImageView(), getPlayerIconUri());
      return true;
    }
    else {
      ImageManager.a(context).c(builder.getImageView(), null);
      return false;
    }
  }

  public boolean loadDefaultIcon(ViewAnimationFactory.AnimatedViewBuilder builder) {
    ImageManager.a(context).c(builder.getImageView(), null);
    return false;
  }


  /****************************************************************************************
   *                   GET
   ***************************************************************************************/
  public Uri getPlayerIconUri() { return playerIconUri; }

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
    return com.google.android.gms.auth.api.signin.a_2.e(context) != null;
  }

  protected void signIn() {
    initSignInClient();
    if (StringUtils.isNotEmpty(getSavedName())) { setPlayerName(getSavedName()); }
    if (getSavedIconUri() != null) { setPlayerIconUri(getSavedIconUri()); }
    signInClient.F().d((Activity) context, new f_2<GoogleSignInAccount>() {
      @Override
      public void a(@j0_2 m_2<GoogleSignInAccount> task) {
        if (task.v()) {
          onSignInSuccess(task.r());
        }
        else {
          Exception exception = task.q();
          if (exception instanceof com.google.android.gms.common.api.b_2) {
            if (IntMatcher.of(((com.google.android.gms.common.api.b_2) exception).b()).isAnyOf(4, 13, 8, 5, 6, 4)) {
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
    if (!isSignedIn()) {
      onStatusChanged(REQUEST_SIGN_IN);
      return;
    }
    signInClient.E().d((Activity) context, new f_2<Void>() {
      @Override
      public void a(@j0_2 m_2<Void> task) {
        int signOutResult = 1;
        if (task.v()) {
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
    leaderboardsClient.D(getLeaderboardId(index))
            .k(new h_2<Intent>() {
              @Override
              public void a(Intent intent) {
                ((Activity) context).startActivityForResult(intent, REQUEST_LEADERBOARD);
                onStatusChanged(2);
              }
            })
            .h(new g_2() {
              @Override
              public void e(@j0_2 Exception e) {
                onStatusChanged(1);
              }
            });
  }

  protected void showAchievements() {
    if (checkSignedIn()) return;
    achievementsClient.C()
            .k(new h_2<Intent>() {
              @Override
              public void a(Intent intent) {
                ((Activity) context).startActivityForResult(intent, REQUEST_ACHIEVEMENTS);
                onStatusChanged(2);
              }
            })
            .h(new g_2() {
              @Override
              public void e(@j0_2 Exception e) {
                onStatusChanged(1);
              }
            });
  }

  protected void startSignInIntent() {
    initSignInClient();
    ((Activity) context).startActivityForResult(signInClient.C(), REQUEST_SIGN_IN);
    signInClient = null;
  }

  protected void showAllLeaderboards() {
    if (checkSignedIn()) return;
    leaderboardsClient.C()
            .k(new h_2<Intent>() {
              @Override
              public void a(Intent intent) {
                ((Activity) context).startActivityForResult(intent, REQUEST_LEADERBOARD);
                onStatusChanged(2);
              }
            })
            .h(new g_2() {
              @Override
              public void e(@j0_2 Exception e) {
                onStatusChanged(1);
              }
            });
  }
  
   /****************************************************************************************
   *                   SAVE
   ***************************************************************************************/
  protected boolean submitIntScore(int score, int index) {
    if (leaderboardsClient == null) return false;
    leaderboardsClient.O(getLeaderboardId(index), score);
    return true;
  }

  protected boolean submitLongScore(long score, int index) {
    if (leaderboardsClient == null) return false;
    leaderboardsClient.O(getLeaderboardId(index), score);
    return true;
  }

  protected void setPlayerIconUri(Uri uri) { playerIconUri = uri; }

  protected void saveIconUri(Uri uri) {
    String uriString = "";
    if (uri != null) {
      uriString = uri.toString();
    }
    putString("iconUri", uriString);
  }

  protected void saveName(String name) { putString("nameLast", name); }

  protected void setPlayerName(String name) { this.playerName = name; }

  public void setContext(Context context) { this.context = context; }


 /****************************************************************************************
 *                   CLEAR
 ***************************************************************************************/
  protected void initSignInClient() {
    if (signInClient == null) {
      signInClient = com.google.android.gms.auth.api.signin.a_2.d(context,
              new GoogleSignInOptions.a_2(GoogleSignInOptions.h1)
                      .b()
      );
    }
  }
  // Drops the game clients
  public void release() {
    playersClient = null;
    achievementsClient = null;
    leaderboardsClient = null;
  }



}
