/*
 * Reads and writes a promo banner as a JSON object by hand, mapping "title", "launchKey", "url" to
 * urlClick, and the "96x96" entry of the nested "icons" object to urlBanner.
 */
package ru.lorrevio.client.api.retrofit;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ru.lorrevio.client.model.promo.PromoMambaBanner;

public class PromoMambaBannerTypeAdapter extends TypeAdapter<PromoMambaBanner> {

    @Override
    public PromoMambaBanner read(JsonReader reader) throws IOException {
        PromoMambaBanner promoMambaBanner = new PromoMambaBanner();
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly, and any other member, whatever its shape, is skipped
            // whole with skipValue, so extra fields do not break parsing.
            switch (reader.nextName()) {
                case "title":
                    promoMambaBanner.title = reader.nextString();
                    break;
                case "launchKey":
                    promoMambaBanner.launchKey = reader.nextString();
                    break;
                case "url":
                    promoMambaBanner.urlClick = reader.nextString();
                    break;
                case "icons":
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Only the 96x96 icon is kept; other sizes are skipped, and if the key
                        // appears twice the later value wins.
                        if (reader.nextName().equals("96x96")) {
                            promoMambaBanner.urlBanner = reader.nextString();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return promoMambaBanner;
    }

    @Override
    public void write(JsonWriter out, PromoMambaBanner promoBannerDto) throws IOException {
        // Writes the same names and nesting that read expects, so a written banner reads back with
        // its four fields; icon sizes other than 96x96 are not written.
        out.beginObject()
                .name("title").value(promoBannerDto.title)
                .name("launchKey").value(promoBannerDto.launchKey)
                .name("url").value(promoBannerDto.urlClick)
                .name("icons").beginObject()
                    .name("96x96").value(promoBannerDto.urlBanner)
                .endObject()
        .endObject();
    }

}
