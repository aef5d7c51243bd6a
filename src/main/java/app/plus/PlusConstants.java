/*
 * Declares an Intent action, an extra key and an int as interface fields, which are implicitly
 * public static final and, being constant expressions, inlined into callers at compile time.
 */
package app.plus;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Plus 相关常量
 */
@KeepForSdk
public interface PlusConstants {
  /**
   * 管理应用的 Intent 动作
   */
  @NonNull
  @KeepForSdk
  String MANAGE_APPS_ACTION = "com.google.android.gms.plus.action.MANAGE_APPS";
  /**
   * 预选过滤器的 extra 键
   */
  @NonNull
  @KeepForSdk
  String PRESELECTED_FILTER_EXTRA = "com.google.android.gms.extras" +
                                            ".PRESELECTED_FILTER";
  @KeepForSdk
  int filterMode = 2;
}
