package app.auth;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

/**
 * 令牌能力的抽象
 */
@KeepForSdk
public interface TokenSource {
  /**
   * 返回当前身份验证令牌
   */
  @Nullable
  @KeepForSdk
  String getToken();

  /**
   * 检索身份验证令牌
   */
  @KeepForSdk
  Task<GetTokenResult> requestToken
          (boolean fetchAutomaticallyFirst);
}
