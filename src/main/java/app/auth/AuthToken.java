/*
 * Wraps one nullable token string and bases equality, hashing and the string form on that value
 * alone, so two instances holding equal text compare equal.
 */
package app.auth;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

/**
 * 封装一个令牌字符串
 */
@KeepForSdk
public class AuthToken {
  private String token;

  @KeepForSdk
  public AuthToken(@Nullable String accessToken) {
    token = accessToken;
  }

  @Nullable
  @KeepForSdk
  public String getToken() {
    return token;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false; a subclass instance with the
    // same token still compares equal.
    if (!(obj instanceof AuthToken)) {
      return false;
    }
    AuthToken that = (AuthToken) obj;
    return Objects.equal(token,
                                                 that
                                                 .token);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(token);
  }

  @Override
  public String toString() {
    // The resulting text includes the full token value.
    return Objects.toStringHelper(this).add(
                                               "token", token).toString();
  }
}
