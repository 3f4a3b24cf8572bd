/*
 * Gson body in which equipmentType is required at construction, while the other fields start null
 * and are set afterward.
 */
package com.seltetix.api.request

import com.google.gson.annotations.SerializedName

class AddDataRequestBody(
    @SerializedName("equipmentType") val equipmentType: String

) {
    /**
     * Each optional field below stays null unless the caller assigns it after building the object.
     */
    @SerializedName("created")
    var created: String? = null

    @SerializedName("durationInMinutes")
    var durationInMinutes: Int? = null

    @SerializedName("distanceInMiles")
    var distanceInMiles: Float? = null

    @SerializedName("calories")
    var calories: Float? = null
}
