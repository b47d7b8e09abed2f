package com.torverio.waxgourd.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Weather(@PrimaryKey(autoGenerate = true) val id: Int, val city: String?, val tem: String?, val wea: String?, var shortWeather: String?) {
    /**
     * Only shortWeather is a var, so it is the only field that can change after construction. Each
     * text field is printed in quotes, so a null appears as 'null'.
     */
    override fun toString(): String {
        return "Weather(id=$id, city='$city', tem='$tem', wea='$wea', shortWeather='$shortWeather')"
    }
}
