/*
 * Builds a Gson-backed Retrofit client from the current baseUrl, and adds typed wrappers over a
 * service that returns raw bodies. post parses the POST body into T. get resolves the URL, returns
 * the raw Response when T is Response, and otherwise parses the body.
 */
package org.zendador.harmony.app.launch

import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

object HttpRequest {
    /** 接口服务器，每次请求按当时的值 */
    var baseUrl = "http://127.0.0.1/"

    val retrofit: Retrofit
        get() = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()

    val api: ApiService
        get() = retrofit.create(ApiService::class.java)

    /**
     * The anonymous TypeToken keeps T's full generic type, so ApiResponse<Int>, for example,
     * converts with its type argument intact.
     */
    inline fun <reified T> parse(body: ResponseBody): T =
        retrofit.responseBodyConverter<T>(object : TypeToken<T>() {}.type, arrayOf()).convert(body) as T
}

interface ApiService {
    @POST
    suspend fun post(@Url url: String): ResponseBody

    @GET
    suspend fun get(@Url url: String): Response<ResponseBody>
}

/** POST，按 T 解析返回体 */
suspend inline fun <reified T> ApiService.post(url: String): T = HttpRequest.parse(post(url))

/** GET，按 T 解析；T 为 Response 时原样返回 */
suspend inline fun <reified T> ApiService.get(url: String, withBaseUrl: Boolean): T {
    // With withBaseUrl, one leading slash is dropped before joining, so "/config/switch" becomes
    // baseUrl plus "config/switch"; otherwise url is used as given.
    val response = get(if (withBaseUrl) HttpRequest.baseUrl + url.removePrefix("/") else url)
    if (T::class == Response::class) {
        return response as T
    }
    // Retrofit leaves body() null on a non-2xx response, which is then raised as an HttpException.
    return HttpRequest.parse(response.body() ?: throw HttpException(response))
}
