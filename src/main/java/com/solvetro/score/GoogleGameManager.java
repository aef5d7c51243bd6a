/*
 * Keeps one shared game-services client, created lazily and handed the latest Context on each
 * request, and turns the library's status changes into a stored player-name label plus a callback
 * to the most recently supplied listener. Sign-in state lives only in the player name, which holds
 * an error label, a prompt label or a real name, and getSignInStatus maps it back to 1, 3 or 2.
 * syncLeaderboards passes the per-slot score arrays held by the base class to ScoreManager.
 */
package com.solvetro.score;

import android.content.Context;
import android.content.Intent;

import com.base.cont.AppConfig;
import com.comm.fire.EventTracker;
import com.zalvitia.yesno.YesNoDialogs;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ToastHelper;
import com.mcu.game.word.remind.free.R;

public class GoogleGameManager {
	
	//singleton
	private static GoogleGameManager instance;
	private GoogleGameManager(){ }

	private static GoogleGameClient client;
	
	private GoogleGameClient newClient(Context context) {
		return new GoogleGameClient(context);
	}

	/**
	 * The client is static, so every caller gets the same object after the first call; the Context
	 * is reapplied each time so dialogs and toasts use the caller's Context.
	 */
	public static GoogleGameClient getClient(Context context){
		if(instance == null){
			instance = new GoogleGameManager();
		}
		
		if(client == null){
			client = instance.newClient(context);			
		}
		
		client.setContext(context);
		
		return client;		
	}
	
	public static class GoogleGameClient extends com.lib.google.game.GoogleGameClient{

		private static final String PLAY_GAME_LABEL = "Google Play Game >";
		private static final String ERROR_LABEL = "Error >";
		
		public interface GoogleGameListener{
			public void onResult(int result);
		}		
		
		/**
		 * Single slot overwritten by signIn, performLogout, handleActivityResult, showLeaderboards
		 * and submitScore, so only the last listener passed receives status callbacks.
		 */
		private GoogleGameListener listener;
		
		private GoogleGameClient(Context context) {
			super(context);
		}

		// status: 1 = error, 2 = signed in, 3 = not signed in
		private void notifyStatus(int status){			
			// Status 2 leaves the name untouched, so it reads as signed in only if the name
			// already holds text other than the two labels.
			if(status == 1){
				setPlayerName(ERROR_LABEL);
				setPlayerIconUri(null);
			}else if(status == 3){
				setPlayerName(PLAY_GAME_LABEL);
				setPlayerIconUri(null);
			}
			
			if(listener != null){
				listener.onResult(status);
			}
		}
		
		@Override
		public void onStatusChanged(int status) {
			// Codes other than 1, 2 and 3 neither change the name nor reach the listener.
			if(status == 1){
				notifyStatus(1);				
			}else if(status == 2){
				notifyStatus(2);
			}else if(status == 3){
				notifyStatus(3);
			}else{
				// other states are ignored
			}
		}

		@Override
		public int[] getLeaderboardIds(){
			return new int[]{ 
					R.string.leaderboard_best_score0,
					R.string.leaderboard_best_score1,
					R.string.leaderboard_best_score2
			};
		}		

		//return if signed in.
		public boolean checkSignInState(){
			boolean signedIn = false;

			// For states 1 and 3 this starts the sign-in intent and still returns false; any later
			// outcome arrives separately.
			if(getClient(context).getSignInStatus() == 1){
				// reconnect
				getClient(context).reconnect();
			}else if(getClient(context).getSignInStatus() == 2){
				signedIn = true;
			}else if(getClient(context).getSignInStatus() == 3){
				// reconnect
				getClient(context).reconnect();
			}else{
				signedIn = false;
			}

			return signedIn;
		}
		
		public void confirmLogout(final GoogleGameListener listener){
			YesNoDialogs.createDialog(context).setListener(new YesNoDialogs.YesNoDialog.YesNoListener(){
				@Override
				public void onResult(int result) {
					// Only result 1 from the dialog signs out; any other result does nothing.
					if(result == 1){
						performLogout(listener);
					}				
				}}).setTexts("Logout?", 
						Strings.getStringRes(context, R.string.mcu_your_score_will_not_be_reflected_when_you_sign_out), 
						"Yes").show();
		}			
		
		public void signIn(GoogleGameListener listener){
			this.listener = listener;
			signIn();
		}
		
		public void performLogout(GoogleGameListener listener) {
			this.listener = listener;
			signOut();
		}		

		public void handleActivityResult(int requestCode, Intent intent,
				GoogleGameListener listener) {
			this.listener = listener;
			// Request code 3 retries sign-in and shows a wait toast; other codes only store the
			// listener.
			if(requestCode == 3){
				signIn();
				
				ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_please_wait_a_second)).show();
			}
		}
		
		public void showLeaderboards(GoogleGameListener listener) {
			this.listener = listener;
			showAllLeaderboards();			
		}
		
		public void submitScore(int slot, GoogleGameListener listener){
			this.listener = listener;
			// Opens the leaderboard for this slot rather than sending a score; submitRank is what
			// sends one.
			showLeaderboard(slot);
			
			//log the score ranking
			EventTracker.get(context).logClickScore(slot);
		}

		public void reconnect() {
			startSignInIntent();
		}

		public void showSignInHint() {
			ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_when_you_sign_in_to_google_play_game_you_can_see_the_ranking)).show();
		}

		public boolean submitRank(int slot, int score) {
			// When ranking is disabled nothing is sent and false is returned. Note the base call
			// takes score before slot.
			if(AppConfig.rankingDisabled){
				return false;
			}
			
			return submitIntScore(score, slot);
		}

		public int getSignInStatus() {
			// For example "Error >" gives 1, "Google Play Game >" gives 3, a real name gives 2,
			// and a name without text gives 3.
			if(StringUtil.of(getPlayerName()).isEqualTo(ERROR_LABEL)){
				return 1;
			}else if(StringUtil.of(getPlayerName()).isEqualTo(PLAY_GAME_LABEL)){
				return 3;
			}else if(StringUtils.hasText(getPlayerName())){
				return 2;
			}else{
				return 3;
			}
		}

		public String getPlayerNameOr(String label) {
			String playerName = null;
			
			if(getSignInStatus() == 2){
				playerName = getPlayerName();
			}else{
				playerName = label;
			}
			
			return playerName;
		}

		public long getLeaderboardScore(int slot) {
			// slot must lie within the base class's array, or indexing throws.
			return displayScores[slot];
		}

		public long getLocalScore(int slot) {
			return rawScores[slot];
		}

		public long getLocalRank(int slot) {
			return playerRawScores[slot];
		}

		public void syncLeaderboards(){
			boolean update = false;
			
			// Loops over rawScores' length, so the other two arrays must be at least as long; each
			// long is cast to int, truncating larger values. One toast is shown if any slot was
			// updated.
			for(int i=0;i<rawScores.length;i++){
				boolean updated = ScoreManager.getInstance(context).recordResult(i, 
						(int)getLocalScore(i), 
						(int)getLeaderboardScore(i), 
						(int)getLocalRank(i));
				if(updated){
					update = true;
				}
			}
			
			if(update){
				ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_updated_with_google_play_game_scores)).show();
			}
		}
	}
}
