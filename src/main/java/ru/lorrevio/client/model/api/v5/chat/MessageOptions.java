/*
 * Carries the type-specific payload of a chat message, such as photos, a sticker, a location, a
 * profile link, a shared contact or a question answer, as one flat object whose fields Gson fills
 * by serialized name. Getters return raw values or derive them: HTML comment and title text is
 * reduced to plain text, and the image URL is built from a format that setImageUrlFormat supplies
 * later. The photo list and the shared contact are built on first request and cached in transient
 * fields, which Gson skips.
 */
package ru.lorrevio.client.model.api.v5.chat;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.lorrevio.client.core_module.entities.chat.MessageAttachment;
import ru.lorrevio.client.core_module.entities.sharing.SharedContact;
import ru.lorrevio.client.model.Gender;
import ru.lorrevio.client.model.api.IAttachedPhoto;
import ru.lorrevio.client.model.api.ISticker;
import ru.lorrevio.client.model.api.v4.chat.MessagePhoto;
import ru.lorrevio.client.v2.network.api.data.sharing.OutsideContactAlias;
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.OutsideContact;

public class MessageOptions implements MessageAttachment {
  @SerializedName("isApproved")
  private boolean mIsApproved;
  @SerializedName("imageName")
  private String mImageName;
  @SerializedName("link")
  private String mLink;

  @SerializedName("needApprove")
  private boolean mNeedApprove;
  @SerializedName("comment")
  private String mComment;
  @SerializedName("photoUrl")
  private String mPhotoUrl;
  @SerializedName("albumId")
  private String mAlbumId;
  @SerializedName("photoId")
  private String mPhotoId;
  @SerializedName("hugePhotoUrl")
  private String mHugePhotoUrl;
  @SerializedName("squareUrl")
  private String mSquareUrl;
  @SerializedName("photoFrom")
  private String mPhotoFrom;
  @SerializedName("photoTo")
  private String mPhotoTo;
  @SerializedName("title")
  private String mTitle;

  @SerializedName("contactUrl")
  private String mContactUrl;
  @SerializedName("contactValue")
  private String mContactValue;
  @SerializedName("alias")
  private OutsideContactAlias mAlias;

  /**
   * Transient, so Gson neither reads nor writes it; getSharedContact builds it from the alias and
   * the contact fields.
   */
  private transient SharedContact mSharedContact;

  @SerializedName("answer")
  private String mQuestionAnswer;
  @SerializedName("questionText")
  private String mQuestionText;

  @SerializedName("photos")
  private List<MessagePhoto> mPhotos;
  /**
   * A transient cache for getPhotos. It is lost when the object goes through JSON and is rebuilt
   * from mPhotos on the next call.
   */
  private transient List<IAttachedPhoto> mAttachedPhotos;
  @SerializedName("sticker")
  private Sticker mSticker;
  /**
   * Has no serialized name and is not transient, so default Gson writes it under its field name.
   * It therefore survives the JSON round trip Message uses when parceling.
   */
  private String mUrlFormat;

  @SerializedName("lng")
  private double mLongitude;
  @SerializedName("lat")
  private double mLatitude;
  @SerializedName("duration")
  private int mDuration;

  @SerializedName("anketaId")
  private long mAnketaId;
  @SerializedName("id")
  private long mId;

  @SerializedName("country")
  private String mProfileLinkCountry;
  @SerializedName("city")
  private String mProfileLinkCity;
  @SerializedName("metro")
  private String mProfileLinkMetro;
  @SerializedName("age")
  private int mProfileLinkAge;
  @SerializedName("gender")
  private String mProfileLinkGender;
  @SerializedName("name")
  private String mProfileLinkName;
  @SerializedName("distanceText")
  private String mProfileLinkDistanceText;
  @SerializedName("squarePhotoUrl")
  private String mProfileLinkSquareUrl;

  public String getContactUrl() {
    return mContactUrl;
  }

  public String getContactValue() {
    return mContactValue;
  }

  @Nullable
  public OutsideContactAlias getAlias() {
    return mAlias;
  }

  @Override
  public String getAlbumId() {
    return mAlbumId;
  }

  public String getHugePhotoUrl() {
    return mHugePhotoUrl;
  }

  @Override
  public boolean isNeedApprove() {
    return mNeedApprove;
  }

  /**
   * Возвращает сообщение из HTML
   */
  @Override
  public String getComment() {
    if (TextUtils.isEmpty(mComment)) {
      return mComment;
    }

    Spanned spanned = Html.fromHtml(mComment);
    return spanned.toString();
  }

  public long getId() {
    return mId;
  }

  @NotNull
  public String getQuestionText() {
    return mQuestionText;
  }

  /**
   * Applies the same null-safe HTML stripping as getComment.
   */
  public String getTitle() {
    if (TextUtils.isEmpty(mTitle)) {
      return mTitle;
    }

    Spanned spanned = Html.fromHtml(mTitle);
    return spanned.toString();
  }

  public boolean isApproved() {
    return mIsApproved;
  }

  public long getAnketaId() {
    return mAnketaId;
  }

  public String getSquareUrl() {
    return mSquareUrl;
  }

  public ISticker getSticker() {
    return mSticker;
  }

  public int getDuration() {
    return mDuration;
  }

  public String getLink() {
    return mLink;
  }

  public String getPhotoUrl() {
    return mPhotoUrl;
  }

  public String getPhotoId() {
    return mPhotoId;
  }

  @NotNull
  public String getQuestionAnswer() {
    return mQuestionAnswer;
  }

  /**
   * Returns null until both a format and an image name exist. The name fills the format's
   * placeholder, so the format "%s.jpg" with the name "a1" gives "a1.jpg".
   */
  @Override
  public String getImage() {
    if (!TextUtils.isEmpty(mUrlFormat) && !TextUtils.isEmpty(mImageName)) {
      return String.format(mUrlFormat, mImageName);
    }
    return null;
  }

  public double getLongitude() {
    return mLongitude;
  }

  public double getLatitude() {
    return mLatitude;
  }

  public void setImageUrlFormat(String urlFormat) {
    mUrlFormat = urlFormat;
  }

  /**
   * Built once and cached. With no photos in the JSON it returns an empty list, and the same list
   * instance is returned on later calls.
   */
  @Override
  public List<IAttachedPhoto> getPhotos() {
    if (mAttachedPhotos == null) {
      if (mPhotos == null) {
        mAttachedPhotos = new ArrayList<>();
      } else {
        // When photos are present, albumId must parse as a long; a null or non-numeric id throws
        // NumberFormatException here.
        mAttachedPhotos = new ArrayList<>(MessagePhoto.wrapPhotosByAlbumId(mPhotos, Long.parseLong(getAlbumId())));
      }
    }

    return mAttachedPhotos;
  }

  /**
   * Matches only the exact uppercase letters, so "m" or any other value gives UNKNOWN.
   */
  public Gender getProfileLinkGender() {
    if (!TextUtils.isEmpty(mProfileLinkGender)) {
      if (mProfileLinkGender.equals("M")) {
        return Gender.MALE;
      }

      if (mProfileLinkGender.equals("F")) {
        return Gender.FEMALE;
      }
    }

    return Gender.UNKNOWN;
  }

  public String getProfileLinkSquareUrl() {
    return mProfileLinkSquareUrl;
  }

  public int getProfileLinkAge() {
    return mProfileLinkAge;
  }

  public String getProfileLinkName() {
    return mProfileLinkName;
  }

  /**
   * The city comes first, with the metro appended only when a city exists; the country is used
   * only when there is no city. For example, city "Kazan" with metro "Center" gives "Kazan,
   * Center", and no city with country "Russia" gives "Russia". With nothing set, it returns an
   * empty string.
   */
  public String getProfileLinkLocationName() {
    boolean emptyLocation = true;

    StringBuilder builder = new StringBuilder();

    if (!TextUtils.isEmpty(mProfileLinkCity)) {
      builder.append(mProfileLinkCity);
      emptyLocation = false;
    }

    if (!emptyLocation && !TextUtils.isEmpty(mProfileLinkMetro)) {
      builder.append(", ");
      builder.append(mProfileLinkMetro);
    }

    if (emptyLocation && !TextUtils.isEmpty(mProfileLinkCountry)) {
      builder.append(mProfileLinkCountry);
    }

    return builder.toString();
  }

  public String getProfileLinkDistanceText() {
    return mProfileLinkDistanceText;
  }

  @Override
  @org.jetbrains.annotations.Nullable
  public String getPhotoFrom() {
    return mPhotoFrom;
  }

  @Override
  @org.jetbrains.annotations.Nullable
  public String getPhotoTo() {
    return mPhotoTo;
  }

  /**
   * The contact is created only once the alias, URL and value are all present, then cached. Until
   * then it returns null, and it is re-checked on each call.
   */
  @Override
  @org.jetbrains.annotations.Nullable
  public SharedContact getSharedContact() {
    if (mAlias != null && mContactUrl != null && mContactValue != null && mSharedContact == null) {
      mSharedContact = new OutsideContact(mAlias, false, mContactValue, mContactUrl);
    }

    return mSharedContact;
  }
}
