/*
 * Reply to a photo upload; getPhoto returns the parsed photo, or null when the key is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IPhoto;
import ru.lorrevio.client.model.api.IPhotoHolder;
import ru.lorrevio.client.model.api.v5.Photo;

@SuppressWarnings({"UnusedDeclaration"})
public class UploadPhotoResponse extends RetrofitResponseApi5 implements IPhotoHolder {

	@SerializedName("photo") private Photo mPhoto;

	@Nullable
	@Override
	public IPhoto getPhoto() {
		return mPhoto;
	}
}
