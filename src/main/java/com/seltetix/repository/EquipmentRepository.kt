/*
 * Supplies equipment data from a bundled raw JSON resource, a remote pairing endpoint and a plain
 * URL fetch, and wraps the remote result in a Resource through the inherited responseHandler.
 * getInstance builds a single shared instance lazily.
 */
package com.seltetix.repository

import android.content.Context
import com.google.gson.GsonBuilder
import com.seltetix.R
import com.seltetix.api.EquipmentApiService
import com.seltetix.api.Resource
import com.seltetix.api.response.Equipment
import com.seltetix.api.response.GetEquipmentsResponse
import java.net.URL
import org.json.JSONArray

class EquipmentRepository(
    private val context: Context,
    private val equipmentApiService: EquipmentApiService
) : BaseRepository() {

    companion object {
        @Volatile
        private var instance: EquipmentRepository? = null

        /**
         * Double-checked locking keeps only the first call's context and service, so later calls
         * get that same instance and their arguments are ignored.
         */
        fun getInstance(context: Context, equipmentApiService: EquipmentApiService) = instance ?: synchronized(this) {
            instance ?: EquipmentRepository(context, equipmentApiService).also { instance = it }
        }
    }

    fun getEquipmentsFromJson(): List<Equipment> {
        val json = context.resources.openRawResource(R.raw.equipments).bufferedReader().use { it.readText() }
        val jsonArray = JSONArray(json)
        // JSONArray throws on text that is not an array before Gson maps each element to an
        // Equipment.
        return GsonBuilder().create().fromJson(jsonArray.toString(), Array<Equipment>::class.java).toList()
    }

    suspend fun getPairingEquipments(): Resource<GetEquipmentsResponse> = try {
        responseHandler.handleSuccess(equipmentApiService.getPairingEquipments())
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /**
     * Reads the whole body synchronously, and any failure yields an empty string.
     */
    fun getEquipmentDesc(urlString: String): String = try {
        URL(urlString).readBytes().toString(Charsets.UTF_8)
    } catch (e: Exception) { "" }
}
