/*
 * Declares Retrofit endpoints, all under the omniauth path, for logging in, reading the current
 * profile and logging out. Login and logout return the full Response, with its status and headers,
 * while profile yields only the parsed body.
 */
package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.infrastructure.network.misc.DataResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {
    @POST(OMNIAUTH_PATH)
    fun login(@Body request: LoginRequest): Single<Response<DataResponse<UserProfileResp>>>

    @GET(PROFILE_PATH)
    fun profile(): Single<DataResponse<UserProfileResp>>

    @DELETE(LOGOUT_PATH)
    fun logout(@Path(ID_PATH_VARIABLE) userId: Int): Single<Response<Void>>

    companion object {
        const val OMNIAUTH_PATH = "omniauth"
        const val ID_PATH_VARIABLE = "id"
        // Retrofit fills {id} from logout's userId, so userId 7 gives omniauth/7.
        const val LOGOUT_PATH = "$OMNIAUTH_PATH/{$ID_PATH_VARIABLE}"
        const val PROFILE_PATH = "$OMNIAUTH_PATH/profile"
    }
}
