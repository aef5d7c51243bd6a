package app.auth;

import annotation.MaybeNull;

import com.google.android.gms.common.internal.s_2;

import sdk.SdkApi;

/**
 * 封装一个令牌字符串
 */
@SdkApi
public class AuthToken {
  private String token;

  @SdkApi
  public AuthToken(@MaybeNull String accessToken) {
    token = accessToken;
  }

  @MaybeNull
  @SdkApi
  public String getToken() {
    return token;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof AuthToken)) {
      return false;
    }
    AuthToken that = (AuthToken) obj;
    return s_2.b(token,
                                                 that
                                                 .token);
  }

  @Override
  public int hashCode() {
    return s_2.c(token);
  }

  @Override
  public String toString() {
    return s_2.d(this).a(
                                               "token", token).toString();
  }
}
