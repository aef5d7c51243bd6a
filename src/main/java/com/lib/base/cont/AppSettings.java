/*
 * Keeps app-wide flags and ad unit ids in the default shared preferences through PreferenceStore's
 * typed accessors. The version checks and the daily check each read a stored value, compare it
 * with the current state and overwrite it in the same call. That way a change is reported once:
 * they record the running version code and today's date. Ad ids are kept as two slots per format,
 * filled by the protected setters, and each public getter picks one of the pair on each call.
 */
package com.lib.base.cont;

import android.content.Context;

import com.lib.with.util.AppInfo;
import com.lib.with.util.DateTimes;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtils;
import com.lib.with.util.MatcherFactory.IntMatcher;

public class AppSettings extends PreferenceStore {
	// BEGIN : daily check
	protected String getConfCheckDate() {
		return getStringOrDefault("confCheckDate", "");
	}

	protected void setConfCheckDate(String date) {
		putString("confCheckDate", date);
	}
	// END : daily check

	// BEGIN : misc
	public int getVersionInsert() {
		return getInt("versionInsert", 0);
	}

	public void setVersionInsert(int versionCode) {
		putInt("versionInsert", versionCode);
	}

	/**
	 * A stored 0 counts as a first run. Both true paths store the running code, so the next call
	 * returns false. Example: stored 5, running 6 returns true and stores 6; calling again returns
	 * false.
	 */
	public boolean isInsertVersionUpdated() {
		int versionYes = getVersionInsert();
		int versionNow = AppInfo.getInstance(context).getVersionCode();
		if (versionYes == 0) {
			// first run
			setVersionInsert(versionNow);
			return true;
		} else if (versionYes != versionNow) {
			// maybe upgraded
			setVersionInsert(versionNow);
			return true;
		}
		return false;
	}

	/**
	 * After a version change this returns true only if the running code is among versions, but it
	 * stores the code either way, so a skipped upgrade is not reported later. Example: stored 6,
	 * versions (7, 8): running 7 returns true; running 9 returns false and stores 9.
	 */
	public boolean isInsertVersionAllowed(int... versions) {
		int versionYes = getVersionInsert();
		int versionNow = AppInfo.getInstance(context).getVersionCode();
		if (versionYes == 0) {
			// first run
			setVersionInsert(versionNow);
			return true;
		} else if (versionYes != versionNow) {
			// maybe upgraded
			boolean more = IntMatcher.of(versionNow).matchesAny(versions);
			setVersionInsert(versionNow);
			if (more) {
				return true;
			}
		}
		return false;
	}
	// END : misc

	// BEGIN : admob
	public static final String rewardSlotA = "1reward";
	public static final String bannerSlotA = "2banner";
	public static final String fullSlotA = "3full";

	public static final String rewardSlotB = "1reward1";
	public static final String bannerSlotB = "2banner1";
	public static final String fullSlotB = "3full1";

	public static final String rewardSlotC = "4reward2";
	public static final String bannerSlotC = "5banner2";
	public static final String fullSlotC = "6full2";

	private String getReward1Id() {
		return getStringOrDefault("admobReward1", "");
	}

	private String getReward2Id() {
		return getStringOrDefault("admobReward2", "");
	}

	private String getBanner1Id() {
		return getStringOrDefault("admobBanner1", "");
	}

	private String getBanner2Id() {
		return getStringOrDefault("admobBanner2", "");
	}

	private String getFull1Id() {
		return getStringOrDefault("admobFull1", "");
	}

	private String getFull2Id() {
		return getStringOrDefault("admobFull2", "");
	}

	/**
	 * Picks slot 2 when RandomUtil's oneIn(2) is true, else slot 1, on every call; a slot never
	 * set yields an empty string. getFullAdUnit and getRewardAdUnit work the same way.
	 */
	public String getBannerAdUnit() {
		String id = getBanner1Id();
		boolean useSecond = RandomUtil.getGenerator().oneIn(2);
		if (useSecond) {
			id = getBanner2Id();
		}
		return id;
	}

	public String getFullAdUnit() {
		String id = getFull1Id();
		boolean useSecond = RandomUtil.getGenerator().oneIn(2);
		if (useSecond) {
			id = getFull2Id();
		}
		return id;
	}

	public String getRewardAdUnit() {
		String id = getReward1Id();
		boolean useSecond = RandomUtil.getGenerator().oneIn(2);
		if (useSecond) {
			id = getReward2Id();
		}
		return id;
	}

	protected void setReward1Id(String id) {
		putString("admobReward1", id);
	}

	protected void setReward2Id(String id) {
		putString("admobReward2", id);
	}

	protected void setBanner1Id(String id) {
		putString("admobBanner1", id);
	}

	protected void setBanner2Id(String id) {
		putString("admobBanner2", id);
	}

	protected void setFull1Id(String id) {
		putString("admobFull1", id);
	}

	protected void setFull2Id(String id) {
		putString("admobFull2", id);
	}

	/**
	 * Filling both slots with one id makes the random pick in getRewardAdUnit always return that
	 * id.
	 */
	protected void setRewardIds(String id) {
		setReward1Id(id);
		setReward2Id(id);
	}

	protected void setBannerIds(String id) {
		setBanner1Id(id);
		setBanner2Id(id);
	}

	protected void setFullIds(String id) {
		setFull1Id(id);
		setFull2Id(id);
	}

	/**
	 * Writes only when the slot is empty, so an id already stored is kept. Each IfEmpty setter
	 * below, and each pair method built on them, follows this rule slot by slot.
	 */
	protected void setReward1IfEmpty(String id) {
		String def = getReward1Id();
		if (StringUtils.isNotEmpty(def)) {
			return;
		}
		setReward1Id(id);
	}

	protected void setReward2IfEmpty(String id) {
		String def = getReward2Id();
		if (StringUtils.isNotEmpty(def)) {
			return;
		}
		setReward2Id(id);
	}

	protected void setBanner1IfEmpty(String id) {
		String def = getBanner1Id();
		if (StringUtils.isNotEmpty(def)) {
			return;
		}
		setBanner1Id(id);
	}

	protected void setBanner2IfEmpty(String id) {
		String def = getBanner2Id();
		if (StringUtils.isNotEmpty(def)) {
			return;
		}
		setBanner2Id(id);
	}

	protected void setFull1IfEmpty(String id) {
		String def = getFull1Id();
		if (StringUtils.isNotEmpty(def)) {
			return;
		}
		setFull1Id(id);
	}

	protected void setFull2IfEmpty(String id) {
		String def = getFull2Id();
		if (StringUtils.isNotEmpty(def)) {
			return;
		}
		setFull2Id(id);
	}

	protected void setRewardIdsIfEmpty(String id) {
		setReward1IfEmpty(id);
		setReward2IfEmpty(id);
	}

	protected void setBannerIdsIfEmpty(String id) {
		setBanner1IfEmpty(id);
		setBanner2IfEmpty(id);
	}

	protected void setFullIdsIfEmpty(String id) {
		setFull1IfEmpty(id);
		setFull2IfEmpty(id);
	}
	// END : admob

	// BEGIN coach
	protected boolean isCoachEnabled() {
		// Stays true until setCoachEnabled(false) is stored.
		return getBoolean("isCoachEnabled", true);
	}

	protected void setCoachEnabled(boolean enabled) {
		putBoolean("isCoachEnabled", enabled);
	}
	// END : coach

	public AppSettings(Context context) {
		super(context);
	}

	public boolean isFirstInstalled() {
		return getBoolean("isFirstInstalled", true);
	}

	public void setFirstInstalled(boolean first) {
		putBoolean("isFirstInstalled", first);
	}

	/**
	 * Stores today's date on every call, so only the first call of a day returns true. Example:
	 * the stored date is yesterday, so the first call returns true and stores today; a second call
	 * that day returns false.
	 */
	public boolean isDailyCheckRequired() {
		boolean required = false;
		if (!StringUtils.isNotEmpty(getConfCheckDate())) {
			required = true;
		} else {
			if (StringUtils.isNotEmpty(getConfCheckDate()) && !getConfCheckDate().equals(DateTimes.now().getDateString())) {
				required = true;
			}
		}
		setConfCheckDate(DateTimes.now().getDateString());
		return required;
	}

	public static final String versionCodeKey = "versionCode";
	public static final String versionYesKey = "versionYes";
	public static final String versionYesNoKey = "versionYesNo";
	public static final String checkerDailyKey = "checkerDaily";
}
