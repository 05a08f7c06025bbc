/*
 * Runs the app's launch-time requests through requestFlow and hands each result to a caller's
 * callback or to boolean LiveData. The isSwitch and citySwitch getters rebuild their values from
 * stored OWBTool ints on every read. getPackageList always continues into checkCity, whether its
 * request succeeds or fails. checkCity downloads the city file when it is missing and stores
 * cityStatus 1, so later reads of citySwitch return true.
 */
package org.zendador.harmony.app.launch

import android.content.Context
import okhttp3.ResponseBody
import org.fresco.article.base.bean.ApiResponse
import org.fresco.article.base.callback.livedata.BooleanLiveData
import org.fresco.article.base.viewmodel.BaseViewModel
import retrofit2.Response

class LaunchModel : BaseViewModel() {

    private val TAG = "DoNews"

    /**
     * 返回是否开屏
     */
    var isSwitch = BooleanLiveData()
        get() {
            // A stored configTag of 0, or no stored value since the default is 0, gives true; any
            // other value gives false. The same LiveData instance is returned each time, so
            // observers stay attached.
            field.value = OWBTool.getInt(OWBTool.configTag, 0)==0
            return field
        }

    var citySwitch = BooleanLiveData()
        get() {
            // True only once checkCity has stored 1; with no stored value the result is false.
            field.value = OWBTool.getInt(OWBTool.cityStatus, 0)==1
            return field
        }

    var isOpPrivacy = BooleanLiveData()

    /**
     * 查询隐私政策是否开启
     */
    fun isOpPrivacy(context: Context, action: (Boolean) -> Unit) {
        // AppCache.getStartInfo runs before the post in the same block. Only success updates
        // isOpPrivacy, while failure reports false to action.
        requestFlow(
                reqBlock = {
                    AppCache.getStartInfo(context)
                    HttpRequest.api.post<ApiResponse<Int>>(Constant.Api.SDK_OPEN)
                },
                onSuccess = {
                    isOpPrivacy.value = it.data == 1
                    action.invoke(it.data == 1)
                },
                onFailure = {
                    action.invoke(false)
                }
        )
    }
    /**
     * A failed request reports true, unlike isOpPrivacy.
     */
    fun judgeUtk(action: (Boolean) -> Unit){
        requestFlow(
                reqBlock = {
                    HttpRequest.api.post<ApiResponse<Int>>("/config/switch")
                },
                onSuccess = {
                    action.invoke(it.data == 1)
                },
                onFailure = {
                    action.invoke(true)
                }
        )
    }
    /**
     * The body is only logged, and checkCity then runs with a no-op callback.
     */
    fun getPackageList(){
        requestFlow(
                reqBlock = {
                    HttpRequest.api.post("/config/packages")
                },
                onSuccess = {
                    LogTool.d(TAG, it.string())
                    checkCity {}
                },
                onFailure = {
                    checkCity {}
                    LogTool.d(TAG,"shit=$it")
                }
        )
    }
    /**
     * Nothing is stored when data is not 1 or the request fails.
     */
    fun changeConfig(context: Context){
        requestFlow(
                reqBlock = {
                    HttpRequest.api.get<ApiResponse<Int>>("http://203.0.113.10:8686/api/stack",false)
                },
                onSuccess = {
                    if(it.data==1){
                        OWBTool.putString(OWBTool.HIDDEN_TIG, OWBTool.getString(OWBTool.configTag, ""))
                    }
                },
                onFailure = {
                }
        )

    }
    fun advQuery(){
        requestFlow(
                reqBlock = {
                    HttpRequest.api.get<Response<ResponseBody>>("http://203.0.113.10:8686/api/state",false)
                },
                onSuccess = {
                    ToastTool.showShort(it.body()?.string())
                },
                onFailure = {
                }
        )
    }

    /**
     * 城市字库检测
     */
    fun checkCity(action: () -> Unit) {
        OkHttpRequest.checkCity({ exist ->
            if (!exist) {
                // This is written before the download finishes, so citySwitch reads true even if
                // the download fails.
                OWBTool.putInt(OWBTool.cityStatus, 1)
                citySwitch.value = true
                // Both outcomes call action, so the caller continues either way.
                DownloadTool.download(
                    OkHttpRequest.CITY,
                    "/city.txt",
                    OWBTool.downloadUrl + "/city.txt",
                    fail = {
                        action.invoke()
                    },
                    success = {
                        action.invoke()
                    })
            }else{
                action.invoke()
            }

        }, {
            action.invoke()
        })
    }
}
