/*
 * Parses the province plan JSON from AppConfig on every call and turns it into the list of names
 * that filter pickers show.
 */
package app.config

import com.alvabex.treasy.bean.ProvinceConfigBean
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * Province names for the school filters: "全国" (no filter) at index 0, then the provinces of
 * AppConfig.provinceJsonPlan in its order.
 */
object AreaData {
    @JvmStatic
    fun provinceNames(): List<String> {
        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // ProvinceConfigBean objects instead of maps. Nothing is cached, so later changes to the
        // config are picked up.
        val plans: List<ProvinceConfigBean> = GsonUtils.fromJson(
            AppConfig.provinceJsonPlan, object : TypeToken<List<ProvinceConfigBean>>() {}.type
        )
        // An empty plan array still yields ["全国"].
        return listOf("全国") + plans.map { it.province }
    }
}
