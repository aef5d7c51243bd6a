package app.plus;

import annotation.NotNull;
import sdk.SdkApi;

/**
 * Plus 相关常量
 */
@SdkApi
public interface PlusConstants {
  /**
   * 管理应用的 Intent 动作
   */
  @NotNull
  @SdkApi
  String MANAGE_APPS_ACTION = "com.google.android.gms.plus.action.MANAGE_APPS";
  /**
   * 预选过滤器的 extra 键
   */
  @NotNull
  @SdkApi
  String PRESELECTED_FILTER_EXTRA = "com.google.android.gms.extras" +
                                            ".PRESELECTED_FILTER";
  @SdkApi
  int filterMode = 2;
}
