// Stand-in for VK's AppGroup (a VK community a mini app can be added to, VK's superapp kit; no registry
// serves it, the files name it unnamed.AppGroup): its id, name and photo.
package unnamed

import com.vk.core.serialize.Serializer
import org.json.JSONObject

class AppGroup(val id: Long, val name: String, val photo: String?) : Serializer.StreamParcelable {

    override fun serializeTo(s: Serializer) {
        s.writeString(id.toString())
        s.writeString(name)
        s.writeString(photo)
    }

    companion object CREATOR : Serializer.Creator<AppGroup>() {
        override fun createFromSerializer(s: Serializer) =
            AppGroup(id = s.readString()!!.toLong(), name = s.readString()!!, photo = s.readString())

        override fun newArray(size: Int): Array<AppGroup?> = arrayOfNulls(size)

        /** A community as VK's API describes it. */
        fun parse(json: JSONObject) = AppGroup(
            id = json.getLong("id"),
            name = json.getString("name"),
            photo = json.optString("photo_200").ifEmpty { null },
        )
    }
}
