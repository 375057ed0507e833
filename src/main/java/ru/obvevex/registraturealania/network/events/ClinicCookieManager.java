/*
 * Keeps the standard cookie handling and, on each response, also copies every Set-Cookie header
 * containing PHPSESSID into preferences through PrefUtils.saveAuthCookies.
 */
package ru.obvevex.registraturealania.network.events;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.util.List;
import java.util.Map;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.utils.PrefUtils;

public class ClinicCookieManager extends CookieManager {

  @Override public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
    // Runs first, so the cookie store is updated whatever the headers hold.
    super.put(uri, responseHeaders);

    if (responseHeaders != null && responseHeaders.get("Set-Cookie") != null) {
      for (String cookieHeader : responseHeaders.get("Set-Cookie")) {
        if (cookieHeader.contains("PHPSESSID")) {
          PrefUtils.saveAuthCookies(App.context, cookieHeader);
        }
      }
    }
  }
}
