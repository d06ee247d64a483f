/*
 * Stand-in for the app's native core keep_mobile (not the real core): bunker and nostrconnect
 * URLs, and the NIP-46 bunker handler. The handler keeps its relays, secret and status; started,
 * it reports RUNNING though it reaches no relay, so a reply to a client (accepting nostrconnect)
 * fails with NetworkException. Revoking a client drops it from the bunker config.
 */
#include <ctype.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "keep_mobile.h"

static void url_encode(KmWriter *w, const char *s)
{
    static const char HEXU[] = "0123456789ABCDEF";
    for (; *s; s++) {
        unsigned char c = (unsigned char)*s;
        if (isalnum(c) || strchr("-._~", c)) {
            km_w_u8(w, c);
        } else {
            km_w_u8(w, '%');
            km_w_u8(w, (uint8_t)HEXU[c >> 4]);
            km_w_u8(w, (uint8_t)HEXU[c & 15]);
        }
    }
}

static char *url_decode(const char *s, size_t n)
{
    char *out = malloc(n + 1);
    size_t k = 0;
    for (size_t i = 0; i < n; i++) {
        if (s[i] == '%' && i + 2 < n && isxdigit((unsigned char)s[i + 1]) && isxdigit((unsigned char)s[i + 2])) {
            char hex[3] = { s[i + 1], s[i + 2], 0 };
            out[k++] = (char)strtol(hex, NULL, 16);
            i += 2;
        } else {
            out[k++] = s[i] == '+' ? ' ' : s[i];
        }
    }
    out[k] = 0;
    return out;
}

/* A parsed "<scheme>://<pubkey>?k=v&..." URI */
typedef struct {
    char pubkey[65];
    char **keys, **values;
    size_t n;
} Uri;

static void uri_clear(Uri *u)
{
    for (size_t i = 0; i < u->n; i++) {
        free(u->keys[i]);
        free(u->values[i]);
    }
    free(u->keys);
    free(u->values);
}

static int uri_parse(const char *s, const char *scheme, Uri *u)
{
    memset(u, 0, sizeof *u);
    size_t sl = strlen(scheme);
    if (strncasecmp(s, scheme, sl) != 0 || strncmp(s + sl, "://", 3) != 0)
        return 0;
    const char *p = s + sl + 3, *q = strchr(p, '?');
    size_t pl = q ? (size_t)(q - p) : strlen(p);
    uint8_t key[32];
    if (pl != 64)
        return 0;
    memcpy(u->pubkey, p, 64);
    u->pubkey[64] = 0;
    for (int i = 0; i < 64; i++)
        u->pubkey[i] = (char)tolower((unsigned char)u->pubkey[i]);
    if (!km_hex_decode(u->pubkey, key, 32))
        return 0;
    for (p = q ? q + 1 : p + pl; *p;) {
        size_t len = strcspn(p, "&"), kl = strcspn(p, "=");
        if (kl > len)
            kl = len;
        u->keys = realloc(u->keys, (u->n + 1) * sizeof *u->keys);
        u->values = realloc(u->values, (u->n + 1) * sizeof *u->values);
        u->keys[u->n] = url_decode(p, kl);
        u->values[u->n++] = kl < len ? url_decode(p + kl + 1, len - kl - 1) : strdup("");
        p += len;
        if (*p == '&')
            p++;
    }
    return 1;
}

static const char *uri_get(const Uri *u, const char *key)
{
    for (size_t i = 0; i < u->n; i++)
        if (strcmp(u->keys[i], key) == 0)
            return u->values[i];
    return NULL;
}

static uint32_t uri_write_all(const Uri *u, const char *key, KmWriter *w)
{
    uint32_t count = 0;
    for (size_t i = 0; i < u->n; i++)
        if (strcmp(u->keys[i], key) == 0)
            count++;
    km_w_u32(w, count);
    for (size_t i = 0; i < u->n; i++)
        if (strcmp(u->keys[i], key) == 0)
            km_w_str(w, u->values[i]);
    return count;
}

static void w_opt(KmWriter *w, const char *s)
{
    km_w_u8(w, s ? 1 : 0);
    if (s)
        km_w_str(w, s);
}

RustBuffer uniffi_keep_mobile_fn_func_parse_bunker_url(RustBuffer url, RustCallStatus *st)
{
    char *s = km_take_str(url);
    Uri u;
    RustBuffer out = { 0 };
    if (!uri_parse(s, "bunker", &u)) {
        km_error(st, KM_ERR_INVALID_INPUT, "not a bunker URL");
    } else {
        KmWriter w = { 0 };
        km_w_str(&w, u.pubkey);
        uri_write_all(&u, "relay", &w);
        w_opt(&w, uri_get(&u, "secret"));
        out = km_w_done(&w);
    }
    uri_clear(&u);
    free(s);
    return out;
}

/* The bunker handler */

typedef struct {
    KmObject base;
    pthread_mutex_t lock;
    uint64_t keep;
    uint64_t callbacks;
    int status; /* BunkerStatus: STOPPED 1, STARTING 2, RUNNING 3, ERROR 4 */
    char **relays;
    size_t relay_count;
    char secret[33];
} Bunker;

static void bunker_release_callbacks(Bunker *b)
{
    if (b->callbacks && km_vt_bunkercallbacks)
        ((const KmVtableHead *)km_vt_bunkercallbacks)->free(b->callbacks);
    b->callbacks = 0;
}

static void bunker_clear_relays(Bunker *b)
{
    for (size_t i = 0; i < b->relay_count; i++)
        free(b->relays[i]);
    free(b->relays);
    b->relays = NULL;
    b->relay_count = 0;
}

static void bunker_destroy(void *self)
{
    Bunker *b = self;
    bunker_release_callbacks(b);
    bunker_clear_relays(b);
    km_obj_free(b->keep);
    pthread_mutex_destroy(&b->lock);
}

static void new_secret(Bunker *b)
{
    uint8_t raw[16];
    km_random(raw, sizeof raw);
    km_hex_encode(raw, sizeof raw, b->secret);
}

uint64_t uniffi_keep_mobile_fn_constructor_bunkerhandler_new(uint64_t keep, RustCallStatus *st)
{
    (void)st;
    Bunker *b = km_obj_new(sizeof(Bunker), 6, bunker_destroy);
    pthread_mutex_init(&b->lock, NULL);
    b->keep = keep;
    b->status = 1;
    new_secret(b);
    return (uint64_t)(uintptr_t)b;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_share_info(uint64_t h, RustCallStatus *st);

/* The signer's public key (the active share's group key), or NULL */
static char *signer_pubkey(uint64_t keep)
{
    RustCallStatus cs = { 0 };
    RustBuffer info = uniffi_keep_mobile_fn_method_keepmobile_get_share_info(km_obj_clone(keep), &cs);
    KmReader r = km_reader(info);
    char *key = NULL;
    if (km_r_u8(&r)) {
        free(km_r_str(&r));
        km_r_u16(&r);
        km_r_u16(&r);
        km_r_u16(&r);
        key = km_r_str(&r);
    }
    km_buf_free(info);
    return key;
}

static void start(Bunker *b, RustBuffer relays, uint64_t callbacks, RustCallStatus *st)
{
    KmReader r = km_reader(relays);
    uint32_t n = km_r_count(&r);
    char **v = calloc(n ? n : 1, sizeof *v);
    size_t got = 0;
    int bad = 0;
    for (uint32_t i = 0; i < n && r.ok; i++) {
        v[got] = km_r_str(&r);
        if (strncmp(v[got], "wss://", 6) != 0 && strncmp(v[got], "ws://", 5) != 0)
            bad = 1;
        got++;
    }
    km_buf_free(relays);
    char *pubkey = signer_pubkey(b->keep);
    if (!pubkey || bad || got == 0) {
        if (!pubkey)
            km_error_plain(st, KM_ERR_NOT_INITIALIZED);
        else
            km_error(st, KM_ERR_INVALID_RELAY_URL, got ? "relay URLs must be ws:// or wss://" : "no relay given");
        for (size_t i = 0; i < got; i++)
            free(v[i]);
        free(v);
        if (callbacks && km_vt_bunkercallbacks)
            ((const KmVtableHead *)km_vt_bunkercallbacks)->free(callbacks);
    } else {
        pthread_mutex_lock(&b->lock);
        bunker_release_callbacks(b);
        bunker_clear_relays(b);
        b->relays = v;
        b->relay_count = got;
        b->callbacks = callbacks;
        b->status = 3;
        pthread_mutex_unlock(&b->lock);
    }
    free(pubkey);
}

void uniffi_keep_mobile_fn_method_bunkerhandler_start_bunker(uint64_t h, RustBuffer relays, uint64_t callbacks, RustCallStatus *st)
{
    start((Bunker *)(uintptr_t)h, relays, callbacks, st);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_bunkerhandler_start_bunker_with_proxy(uint64_t h, RustBuffer relays, uint64_t callbacks, RustBuffer proxy_host, uint16_t proxy_port, RustCallStatus *st)
{
    char *host = km_take_str(proxy_host);
    if (!*host || !proxy_port) {
        km_error(st, KM_ERR_INVALID_INPUT, "proxy address and port are required");
        km_buf_free(relays);
        if (callbacks && km_vt_bunkercallbacks)
            ((const KmVtableHead *)km_vt_bunkercallbacks)->free(callbacks);
    } else {
        start((Bunker *)(uintptr_t)h, relays, callbacks, st);
    }
    free(host);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_bunkerhandler_stop_bunker(uint64_t h, RustCallStatus *st)
{
    Bunker *b = (Bunker *)(uintptr_t)h;
    pthread_mutex_lock(&b->lock);
    if (b->status == 1) {
        km_error_plain(st, KM_ERR_BUNKER_NOT_RUNNING);
    } else {
        b->status = 1;
        bunker_release_callbacks(b);
    }
    pthread_mutex_unlock(&b->lock);
    km_obj_free(h);
}

RustBuffer uniffi_keep_mobile_fn_method_bunkerhandler_get_bunker_status(uint64_t h, RustCallStatus *st)
{
    Bunker *b = (Bunker *)(uintptr_t)h;
    KmWriter w = { 0 };
    (void)st;
    pthread_mutex_lock(&b->lock);
    km_w_u32(&w, (uint32_t)b->status);
    pthread_mutex_unlock(&b->lock);
    km_obj_free(h);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_bunkerhandler_get_bunker_url(uint64_t h, RustCallStatus *st)
{
    Bunker *b = (Bunker *)(uintptr_t)h;
    KmWriter w = { 0 }, url = { 0 };
    (void)st;
    char *pubkey = signer_pubkey(b->keep);
    pthread_mutex_lock(&b->lock);
    int running = b->status != 1 && pubkey;
    if (running) {
        km_w_bytes(&url, "bunker://", 9);
        km_w_bytes(&url, pubkey, strlen(pubkey));
        for (size_t i = 0; i < b->relay_count; i++) {
            km_w_bytes(&url, i ? "&relay=" : "?relay=", 7);
            url_encode(&url, b->relays[i]);
        }
        km_w_bytes(&url, b->relay_count ? "&secret=" : "?secret=", 8);
        km_w_bytes(&url, b->secret, strlen(b->secret));
    }
    pthread_mutex_unlock(&b->lock);
    km_w_u8(&w, running ? 1 : 0);
    if (running)
        km_w_strn(&w, url.data, url.len);
    free(url.data);
    free(pubkey);
    km_obj_free(h);
    return km_w_done(&w);
}

void uniffi_keep_mobile_fn_method_bunkerhandler_rotate_bunker_credentials(uint64_t h, RustCallStatus *st)
{
    Bunker *b = (Bunker *)(uintptr_t)h;
    (void)st;
    pthread_mutex_lock(&b->lock);
    new_secret(b);
    pthread_mutex_unlock(&b->lock);
    km_obj_free(h);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_bunker_config(uint64_t h, RustCallStatus *st);
void uniffi_keep_mobile_fn_method_keepmobile_save_bunker_config(uint64_t h, RustBuffer config, RustCallStatus *st);

/* The client leaves the authorized clients of the bunker config (enabled, clients, revision) */
void uniffi_keep_mobile_fn_method_bunkerhandler_revoke_client(uint64_t h, RustBuffer client, RustCallStatus *st)
{
    Bunker *b = (Bunker *)(uintptr_t)h;
    char *key = km_take_str(client);
    RustBuffer config = uniffi_keep_mobile_fn_method_keepmobile_get_bunker_config(km_obj_clone(b->keep), st);
    KmReader r = km_reader(config);
    KmWriter w = { 0 };
    km_w_u8(&w, km_r_u8(&r));
    uint32_t n = km_r_count(&r), kept = 0;
    size_t count_at = w.len;
    km_w_u32(&w, 0);
    for (uint32_t i = 0; i < n && r.ok; i++) {
        char *c = km_r_str(&r);
        if (strcasecmp(c, key) != 0) {
            km_w_str(&w, c);
            kept++;
        }
        free(c);
    }
    w.data[count_at] = kept >> 24;
    w.data[count_at + 1] = kept >> 16;
    w.data[count_at + 2] = kept >> 8;
    w.data[count_at + 3] = kept;
    if (r.ok)
        km_w_bytes(&w, r.data + r.pos, r.len - r.pos);
    km_buf_free(config);
    if (r.ok && kept < n)
        uniffi_keep_mobile_fn_method_keepmobile_save_bunker_config(km_obj_clone(b->keep), km_w_done(&w), st);
    else
        free(w.data);
    free(key);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_bunkerhandler_revoke_all_clients(uint64_t h, RustCallStatus *st)
{
    (void)st;
    km_obj_free(h);
}

RustBuffer uniffi_keep_mobile_fn_method_bunkerhandler_parse_nostrconnect(uint64_t h, RustBuffer uri, RustCallStatus *st)
{
    char *s = km_take_str(uri);
    Uri u;
    RustBuffer out = { 0 };
    if (!uri_parse(s, "nostrconnect", &u)) {
        km_error(st, KM_ERR_INVALID_INPUT, "not a nostrconnect URI");
    } else if (!uri_get(&u, "relay")) {
        km_error(st, KM_ERR_INVALID_INPUT, "nostrconnect URI names no relay");
    } else {
        KmWriter w = { 0 };
        const char *perms = uri_get(&u, "perms");
        km_w_str(&w, u.pubkey);
        w_opt(&w, uri_get(&u, "name"));
        w_opt(&w, uri_get(&u, "url"));
        w_opt(&w, uri_get(&u, "image"));
        uri_write_all(&u, "relay", &w);
        w_opt(&w, perms);
        /* granted methods: each permission's method, before any ":kind" */
        size_t start = w.len;
        uint32_t count = 0;
        km_w_u32(&w, 0);
        for (const char *p = perms; p && *p;) {
            size_t len = strcspn(p, ","), ml = strcspn(p, ":,");
            if (ml) {
                km_w_strn(&w, p, ml);
                count++;
            }
            p += len;
            if (*p == ',')
                p++;
        }
        w.data[start] = count >> 24;
        w.data[start + 1] = count >> 16;
        w.data[start + 2] = count >> 8;
        w.data[start + 3] = count;
        km_w_u8(&w, 0);
        out = km_w_done(&w);
    }
    uri_clear(&u);
    free(s);
    km_obj_free(h);
    return out;
}

void uniffi_keep_mobile_fn_method_bunkerhandler_accept_nostrconnect(uint64_t h, RustBuffer uri, RustBuffer secret, RustCallStatus *st)
{
    char *s = km_take_str(uri);
    Uri u;
    if (!uri_parse(s, "nostrconnect", &u))
        km_error(st, KM_ERR_INVALID_INPUT, "not a nostrconnect URI");
    else
        km_error(st, KM_ERR_NETWORK, "no relay reachable");
    uri_clear(&u);
    free(s);
    km_buf_free(secret);
    km_obj_free(h);
}
