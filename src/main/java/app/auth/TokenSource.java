package app.auth;

import annotation.MaybeNull;

import com.google.android.gms.tasks.m_2;

import result.TokenResult;
import sdk.SdkApi;

/**
 * 令牌能力的抽象
 */
@SdkApi
public interface TokenSource {
  /**
   * 返回当前身份验证令牌
   */
  @MaybeNull
  @SdkApi
  String getToken();

  /**
   * 检索身份验证令牌
   */
  @SdkApi
  m_2<TokenResult> requestToken
          (boolean fetchAutomaticallyFirst);
}
