/*
 * native-lib for com.albelio.MyApplication. Each getter returns a setting read from the
 * environment; the defaults point at the stand-in server on this machine's loopback.
 *   APP_BASE_URL     getDo()   API base, always ending in "/" (default http://127.0.0.1:8089/)
 *   APP_UPDATE_URL   getUpd()  update JSON URL   (default <getDo()>update)
 *   APP_PRIVACY_URL  getPri()  privacy page URL  (default <getDo()>privacy)
 *   APP_SHOW         show()    value sent as the "show" parameter (default 1)
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const char *setting(const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (value != NULL && value[0] != '\0') ? value : fallback;
}

static void base_url(char *out, size_t size) {
    const char *base = setting("APP_BASE_URL", "http://127.0.0.1:8089/");
    size_t length = strlen(base);
    snprintf(out, size, "%s%s", base, base[length - 1] == '/' ? "" : "/");
}

static jstring url_setting(JNIEnv *env, const char *name, const char *path) {
    char url[2048];
    const char *value = getenv(name);
    if (value != NULL && value[0] != '\0') {
        return (*env)->NewStringUTF(env, value);
    }
    base_url(url, sizeof url - strlen(path));
    strcat(url, path);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL Java_com_albelio_MyApplication_show(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, setting("APP_SHOW", "1"));
}

JNIEXPORT jstring JNICALL Java_com_albelio_MyApplication_getDo(JNIEnv *env, jclass cls) {
    char url[2048];
    base_url(url, sizeof url);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL Java_com_albelio_MyApplication_getUpd(JNIEnv *env, jclass cls) {
    return url_setting(env, "APP_UPDATE_URL", "update");
}

JNIEXPORT jstring JNICALL Java_com_albelio_MyApplication_getPri(JNIEnv *env, jclass cls) {
    return url_setting(env, "APP_PRIVACY_URL", "privacy");
}
