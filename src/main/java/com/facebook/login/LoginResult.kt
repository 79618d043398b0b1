package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/** Contains the result of a Facebook Login attempt. */
data class LoginResult
@JvmOverloads
constructor(
    /** The new access token. */
    val accessToken: AccessToken,
    /** The authentication token, if any. */
    val authenticationToken: AuthenticationToken? = null,
    /** The permissions which were just granted for the application. */
    val recentlyGrantedPermissions: Set<String>,
    /** The permissions which were just declined for the application. */
    val recentlyDeniedPermissions: Set<String>
)
