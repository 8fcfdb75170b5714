/*
 * Keeps HTTP cookies in memory and mirrors them to Android shared preferences so they survive
 * restarts. MambaCookieManager wraps a single MambaCookieStore, created lazily with an accept-all
 * policy, and may install itself as the process-wide default cookie handler. The store files
 * cookies per request host, keyed by cookie name plus cookie domain. Preferences hold a
 * comma-joined list of those keys for each host, and for each key an entry "cookie_" + key holding
 * the cookie serialized through SerializableHttpCookie and hex-encoded. The constructor reloads
 * that layout, and add and remove rewrite it.
 */
package ru.lorrevio.client.api.retrofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.util.LogHelper;

/**
 * A persistent cookie store that works in Android. In order to persist
 * cookies across sessions, the store defined here will save all the cookies
 * to the shared preferences. And on creation of this store, these cookies
 * will be loaded from preferences.
 */
public class MambaCookieManager extends CookieManager {

    /**
     * Set once by initialize; read through getInstance so that it is created before use.
     */
    public static MambaCookieManager instance;

    public MambaCookieManager(MambaCookieStore store, CookiePolicy cookiePolicy){
        super(store, cookiePolicy);
    }

    /**
     * Creates the instance lazily on first use. The check-then-create in initialize is
     * synchronized.
     */
    public static MambaCookieManager getInstance(){
        initialize();
        return instance;
    }

    public static synchronized void initialize(){
        if(null == instance) {
            instance = new MambaCookieManager(new MambaCookieStore(MambaApplication.getContext()), CookiePolicy.ACCEPT_ALL);
            // An already installed default handler is kept, so in that case this manager serves
            // only callers that use the instance directly.
            if(null == CookieHandler.getDefault()){
                CookieHandler.setDefault(instance);
            }
        }
    }

    /**
     * Returns the first unexpired cookie, in store iteration order, whose name matches exactly and
     * whose non-empty domain ends with the given suffix, e.g. name "sid" with suffix "example.com"
     * matches a cookie with domain ".example.com"; null when none match.
     */
    public HttpCookie findCookie(String name, String endsWithDomain) {
        HttpCookie result = null;
        Iterator<HttpCookie> it = getCookieStore().getCookies().iterator();
        while (it.hasNext()) {
            final HttpCookie cookie = it.next();
            String domain = cookie.getDomain();
            if(cookie.getName().equals(name)) {
                if(!TextUtils.isEmpty(domain) && domain.endsWith(endsWithDomain)) {
                    result = cookie;
                    break;
                }
            }
        }
        return result;
    }

    public String getCookieValue(String name, String endsWithDomain) {
        HttpCookie cookie = findCookie(name, endsWithDomain);
        // An absent cookie yields the empty string, not null.
        String result = cookie != null ? cookie.getValue() : "";
        return result;
    }

    /**
     * The Class MambaCookieStore
     */
    public static class MambaCookieStore implements CookieStore {

		/** The cookies. */
        public final HashMap<String, ConcurrentHashMap<String, HttpCookie>> cookiesByDomain;

		/** The preferences. */
		public final SharedPreferences prefs;

		/**
         * Instantiates a new persistent cookie store.
		 * 
         * @param context
         *            the context
         */
        public MambaCookieStore(final Context context) {
            // Mode 0 is Context.MODE_PRIVATE; every entry this store writes lives in the file
            // named here, and removeAll clears that whole file.
            prefs = context.getSharedPreferences("CookiePrefsFile", 0);
            cookiesByDomain = new HashMap<String, ConcurrentHashMap<String, HttpCookie>>();

            // on init all cookies
            Map<String, ?> prefsMap = prefs.getAll();

            for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
                // Host entries hold comma-joined keys while "cookie_" entries hold hex text; each
                // value is read as a String and split on commas, and only keys whose stored
                // "cookie_" entry exists and decodes are loaded, so a key without one is dropped
                // silently.
                if (entry.getValue() != null
                        && !((String) entry.getValue()).startsWith("cookie_")) {
                    String[] cookieNames = TextUtils.split(
                            (String) entry.getValue(), ",");

                    for (String name : cookieNames) {
                        String encodedCookie = prefs.getString("cookie_" + name,
                                null);
                        if (encodedCookie != null) {
                            HttpCookie decodedCookie = decodeCookie(name,
                                    encodedCookie);
                            if (decodedCookie != null) {
                                // A host's map is created only once a cookie for it decodes, so a
                                // host whose cookies all fail to decode stays absent.
                                if (!cookiesByDomain.containsKey(entry.getKey())) {
                                    cookiesByDomain.put(entry.getKey(),
                                            new ConcurrentHashMap<String, HttpCookie>());
                                }
                                cookiesByDomain.get(entry.getKey()).put(name,
                                        decodedCookie);
                            }
                        }
                    }

                }
            }
        }

        /**
         * Bytes to hex string.
		 * 
         * @param bytes
         *            the bytes
         * @return the string
         */
        public String bytesToHex(final byte[] bytes) {
            // Each byte becomes two uppercase hex digits: masking with 0xff turns byte -1 into
            // 255, written "FF", and 10 gets a leading zero to give "0A".
            final StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (int b : bytes) {
                b &= 0xff;
                if (b < 0x10) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(b));
            }
            return sb.toString().toUpperCase(Locale.US);
        }

        /** (non-Javadoc)
         * @see java.net.CookieStore#add(java.net.URI, java.net.HttpCookie)
         */
        @Override
        public synchronized void add(final URI uri, final HttpCookie cookie) {
            // The key comes from the cookie's own name and domain, while the map and preferences
            // are grouped by the request URI's host.
            final String name = getCookieKey(uri, cookie);
            // An expired cookie is removed from memory and from the preferences entries.
            if (cookie.hasExpired()) {
                // Removing an expired cookie for a host never seen before changes nothing;
                // otherwise both the host's key list and the cookie's own entry are rewritten in
                // one edit.
                if (cookiesByDomain.containsKey(uri.getHost())) {
                    cookiesByDomain.get(uri.getHost()).remove(name);
                    prefs.edit().remove("cookie_" + name).putString(uri.getHost(), TextUtils.join(",",
                            cookiesByDomain.get(uri.getHost()).keySet())).apply();
                }
            } else {
                if (!cookiesByDomain.containsKey(uri.getHost())) {
                    cookiesByDomain
                    .put(uri.getHost(),
                            new ConcurrentHashMap<String, HttpCookie>());
                }
                cookiesByDomain.get(uri.getHost()).put(name, cookie);
                // The key list and the encoded cookie go into one editor and are applied together,
                // and apply writes them to disk asynchronously.
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putString(uri.getHost(), TextUtils.join(",",
                        cookiesByDomain.get(uri.getHost()).keySet()));
                editor.putString("cookie_" + name,
                        encodeCookie(new SerializableHttpCookie(cookie)));
                editor.apply();
            }
        }

        /**
         * Decode cookie.
		 * 
         * @param name
         *            the name
         * @param encodedCookie
         *            the cookie
         * @return the http cookie
         */
        public HttpCookie decodeCookie(final String name,
                final String encodedCookie) {
            // A null, empty, odd-length or non-hex string gives null here, and any failure while
            // deserializing is logged and also gives null, so callers only need a null check.
            byte[] bytes = hexToBytes(name, encodedCookie);
            if(null == bytes) {
                return null;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            HttpCookie cookie = null;
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                // The stream runs SerializableHttpCookie.readObject, which builds the cookie that
                // getCookie returns.
                cookie = ((SerializableHttpCookie) ois.readObject()).getCookie();
            } catch (Exception e) {
                LogHelper.logError("PersistentCookieStore", "IOException in decodeCookie", new CorruptedCookieException(name, encodedCookie, e));
            }
            return cookie;
        }

        /**
         * Encode cookie.
		 * 
         * @param cookie
         *            the cookie
         * @return the string
         */
        public String encodeCookie(final SerializableHttpCookie cookie) {
            // Returns null for a null wrapper or a write failure; otherwise hex text that
            // decodeCookie can turn back into the cookie.
            if (cookie == null) {
                return null;
            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try {
                ObjectOutputStream outputStream = new ObjectOutputStream(os);
                outputStream.writeObject(cookie);
            } catch (IOException e) {
                LogHelper.logError("PersistentCookieStore", "IOException in encodeCookie", e);
                return null;
            }

            return bytesToHex(os.toByteArray());
        }

        /**
         * Gets the cookie key.
		 * 
         * @param uri
         *            the uri
         * @param cookie
         *            the cookie
         * @return the cookie key
         */
        public String getCookieKey(final URI uri, final HttpCookie cookie) {
            // Concatenates with no separator, so name "sid" with domain ".example.com" gives
            // "sid.example.com", and a null domain appends the text "null".
            return cookie.getName() + cookie.getDomain();
        }

        /**
         * Hex string to byte array.
		 * 
         * @param hexString
         *            the hex string
         * @return the byte[]
         */
        public byte[] hexToBytes(String key, String hexString) {
            if(hexString == null || hexString.isEmpty()) {
                return null;
            }
            int len = hexString.length();
            // Two hex digits make one byte, so "0AFF" of length 4 gives the bytes 10 and -1, while
            // an odd length is rejected before allocating.
            if ((len & 1) != 0) {
                LogHelper.logError("PersistentCookieStore", "hexStringToByteArray: odd length " + len + ", skip corrupted cookie", new CorruptedCookieException(key, hexString));
                return null;
            }
            byte[] result = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                int digit1 = Character.digit(hexString.charAt(i), 16);
                int digit2 = Character.digit(hexString.charAt(i + 1), 16);
                if (digit1 < 0 || digit2 < 0) {
                    LogHelper.logError("PersistentCookieStore", "hexStringToByteArray: non-hex at " + i, new CorruptedCookieException(key, hexString));
                    return null;
                }
                // digit1 fills the high four bits: "FF" gives 15 << 4 plus 15, which is 255 and is
                // stored as byte -1.
                result[i / 2] = (byte) ((digit1 << 4) + digit2);
            }
            return result;
        }

        /** (non-Javadoc)
         * @see java.net.CookieStore#get(java.net.URI)
         */
        @Override
        public synchronized List<HttpCookie> get(final URI uri) {
            final ArrayList<HttpCookie> cookies = new ArrayList<HttpCookie>();
            // Only cookies filed under the URI's exact host are returned, and expired ones are
            // filtered out but left in the map and preferences.
            if (cookiesByDomain.containsKey(uri.getHost())) {
                for (final HttpCookie c : cookiesByDomain.get(uri.getHost()).values()) {
                    if (!c.hasExpired()) {
                        cookies.add(c);
                    }
                }
            }
            return cookies;
        }

        /** (non-Javadoc)
         * @see java.net.CookieStore#getCookies()
         */
        @Override
        public synchronized List<HttpCookie> getCookies() {
            // Collects the unexpired cookies of every host into a new list, which findCookie
            // iterates.
            final ArrayList<HttpCookie> CookieKeys = new ArrayList<HttpCookie>();
            for (final String domain : cookiesByDomain.keySet()) {
                for (final HttpCookie c : cookiesByDomain.get(domain).values()) {
                    if (!c.hasExpired()) {
                        CookieKeys.add(c);
                    }
                }
            }
            return CookieKeys;
        }

        /** (non-Javadoc)
         * @see java.net.CookieStore#getURIs()
         */
        @Override
        public List<URI> getURIs() {
            final ArrayList<URI> uris = new ArrayList<URI>();
            for (final String domain : cookiesByDomain.keySet()) {
                try {
                    // Each host string is turned into a URI as stored; one that fails to parse is
                    // printed and left out.
                    uris.add(new URI(domain));
                } catch (final URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            return uris;
        }

        /** (non-Javadoc)
         * @see java.net.CookieStore#remove(java.net.URI, java.net.HttpCookie)
         */
        @Override
        public synchronized boolean remove(final URI uri, final HttpCookie cookie) {
            final String name = getCookieKey(uri, cookie);
            // Returns false when the host or the key is unknown; otherwise removes the cookie from
            // memory, drops its "cookie_" entry and rewrites the host's key list, which may become
            // empty.
            if (cookiesByDomain.containsKey(uri.getHost())
                    && cookiesByDomain.get(uri.getHost()).containsKey(name)) {
                cookiesByDomain.get(uri.getHost()).remove(name);

                final SharedPreferences.Editor editor = prefs.edit();
                if (prefs.contains("cookie_" + name)) {
                    editor.remove("cookie_" + name);
                }
                editor.putString(uri.getHost(), TextUtils.join(",",
                        cookiesByDomain.get(uri.getHost()).keySet()));
                editor.apply();

                return true;
            }
            return false;
        }

        /** (non-Javadoc)
         * @see java.net.CookieStore#removeAll()
         */
        @Override
        public synchronized boolean removeAll() {
            final SharedPreferences.Editor editor = prefs.edit();
            // Clearing the editor wipes every entry in the preferences file, not only cookie
            // entries, before memory is emptied; the result is always true.
            editor.clear();
            editor.apply();
            cookiesByDomain.clear();
            return true;
        }
    }


    /**
     * Our http cookie is not serializable, so we create our own
     */
    public static class SerializableHttpCookie implements Serializable {

        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 6374381323722046732L;

        /** The cookie. */
        public transient final HttpCookie cookie;

        /** The decoded cookie. */
        public transient HttpCookie decodedCookie;

        /**
         * Instantiates a new serializable http cookie.
         * 
         * @param cookie
         *            the cookie
         */
        public SerializableHttpCookie(final HttpCookie cookie) {
            // Wraps a cookie for writing; an instance made this way returns it from getCookie,
            // since decodedCookie stays null.
            this.cookie = cookie;
        }

        /**
         * Read object.
         * 
         * @param in
         *            the in
         * @throws IOException
         *             Signals that an I/O exception has occurred.
         * @throws ClassNotFoundException
         *             the class not found exception
         */
        private void readObject(final ObjectInputStream in) throws IOException,
        ClassNotFoundException {
            // Fields must be read in exactly the order and types that writeObject writes them:
            // name, value, comment, comment URL, domain, max age as long, path, port list, version
            // as int, secure and discard. Changing either side alone makes stored cookies
            // undecodable.
            final String name = (String) in.readObject();
            final String value = (String) in.readObject();
            // Both fields are transient, so default serialization stores nothing and this method
            // rebuilds the cookie into decodedCookie.
            decodedCookie = new HttpCookie(name, value);
            decodedCookie.setComment((String) in.readObject());
            decodedCookie.setCommentURL((String) in.readObject());
            decodedCookie.setDomain((String) in.readObject());
            decodedCookie.setMaxAge(in.readLong());
            decodedCookie.setPath((String) in.readObject());
            decodedCookie.setPortlist((String) in.readObject());
            decodedCookie.setVersion(in.readInt());
            decodedCookie.setSecure(in.readBoolean());
            decodedCookie.setDiscard(in.readBoolean());
        }

        /**
         * Write object.
		 * 
         * @param out
         *            the writer.
         * @throws IOException
         *             Signals that an I/O exception has occurred.
         */
        private void writeObject(final ObjectOutputStream out) throws IOException {
            // Strings that are null, such as a missing comment, are written as null objects and
            // read back as null.
            out.writeObject(cookie.getName());
            out.writeObject(cookie.getValue());
            out.writeObject(cookie.getComment());
            out.writeObject(cookie.getCommentURL());
            out.writeObject(cookie.getDomain());
            out.writeLong(cookie.getMaxAge());
            out.writeObject(cookie.getPath());
            out.writeObject(cookie.getPortlist());
            out.writeInt(cookie.getVersion());
            out.writeBoolean(cookie.getSecure());
            out.writeBoolean(cookie.getDiscard());
        }

        /**
         * Gets the cookie.
		 * 
         * @return the cookie
         */
        public HttpCookie getCookie() {
            // Prefers the cookie rebuilt by readObject, and falls back to the wrapped one when
            // this object was built from a cookie rather than read from a stream.
            HttpCookie bestCookie = cookie;
            if (decodedCookie != null) {
                bestCookie = decodedCookie;
            }
            return bestCookie;
        }
    }

}
