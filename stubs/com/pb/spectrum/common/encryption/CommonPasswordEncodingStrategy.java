// Stand-in for the outside class CommonPasswordEncodingStrategy, which can't be had here: it
// decodes Base64 passwords, the one member that SSLContextFactoryBuilder calls.
package com.pb.spectrum.common.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class CommonPasswordEncodingStrategy {

    /** Base64-decodes the value to UTF-8 text. */
    public String decode(String encoded) {
        return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}
