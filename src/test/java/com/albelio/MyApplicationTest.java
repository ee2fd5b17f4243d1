/*
 * Checks that, once the Robolectric application is up, MyApplication's static URL and text fields
 * equal the APP_* environment variables, with apiUrl built as the base URL followed by the fixed
 * path "wallking/api.php?".
 */
package com.albelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

public class MyApplicationTest extends AppTest {

    @Test
    public void startReadsTheUrlsFromNativeLibSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(System.getenv("APP_BASE_URL"), MyApplication.baseUrl);
        assertEquals(System.getenv("APP_BASE_URL") + "wallking/api.php?", MyApplication.apiUrl);
        assertEquals(System.getenv("APP_UPDATE_URL"), MyApplication.updateUrl);
        assertEquals(System.getenv("APP_PRIVACY_URL"), MyApplication.privacyUrl);
        assertEquals(System.getenv("APP_SHOW"), MyApplication.showText);
    }
}
