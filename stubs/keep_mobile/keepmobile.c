/*
 * Stand-in for the app's native core keep_mobile (not the real core): the KeepMobile object.
 * Shares go through the app's SecureStorage callbacks (import, list, read, rename, switch,
 * delete, backups, trusted-dealer FROST shares, recovery of the secret from shares); relay,
 * proxy, bunker, kill-switch and certificate-pin settings are kept per KeepMobile, and all but the
 * bunker's saved in the same storage (see SETTINGS_KEY). Nothing here
 * talks to peers or relays: a call that needs them answers as a core with no peer reachable does.
 *
 * A share's text is bech32 "kshare" over group key, index, threshold, total and the secret share;
 * the storage keeps it under the group key in hex, its data blob in this file's own layout.
 */
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "keep_mobile.h"

typedef struct {
    void (*free)(uint64_t handle);
    uint64_t (*clone)(uint64_t handle);
    void (*store_share)(uint64_t h, RustBuffer data, RustBuffer meta, void *out, RustCallStatus *st);
    void (*load_share)(uint64_t h, RustBuffer *out, RustCallStatus *st);
    void (*has_share)(uint64_t h, int8_t *out, RustCallStatus *st);
    void (*get_share_metadata)(uint64_t h, RustBuffer *out, RustCallStatus *st);
    void (*delete_share)(uint64_t h, void *out, RustCallStatus *st);
    void (*store_share_by_key)(uint64_t h, RustBuffer key, RustBuffer data, RustBuffer meta, void *out, RustCallStatus *st);
    void (*load_share_by_key)(uint64_t h, RustBuffer key, RustBuffer *out, RustCallStatus *st);
    void (*list_all_shares)(uint64_t h, RustBuffer *out, RustCallStatus *st);
    void (*read_share_registry)(uint64_t h, RustBuffer *out, RustCallStatus *st);
    void (*delete_share_by_key)(uint64_t h, RustBuffer key, void *out, RustCallStatus *st);
    void (*get_active_share_key)(uint64_t h, RustBuffer *out, RustCallStatus *st);
    void (*read_active_share_key)(uint64_t h, RustBuffer *out, RustCallStatus *st);
    void (*set_active_share_key)(uint64_t h, RustBuffer key, void *out, RustCallStatus *st);
    void (*quarantine_share_by_key)(uint64_t h, RustBuffer key, void *out, RustCallStatus *st);
    void (*restore_quarantined_share)(uint64_t h, RustBuffer key, void *out, RustCallStatus *st);
    void (*list_quarantined_share_keys)(uint64_t h, RustBuffer *out, RustCallStatus *st);
    void (*probe_share_by_key)(uint64_t h, RustBuffer key, RustBuffer *out, RustCallStatus *st);
} SecureStorageVtable;

typedef struct {
    char *key;
    RustBuffer value; /* encoded RelayConfigInfo */
} RelayEntry;

typedef struct {
    KmObject base;
    pthread_mutex_t lock;
    uint64_t storage;
    RelayEntry *relay_configs;
    size_t relay_count;
    int proxy_enabled;
    uint16_t proxy_port;
    int bunker_enabled;
    char **bunker_relays;
    size_t bunker_relay_count;
    int bunker_has_timeout;
    uint64_t bunker_timeout;
    int kill_switch;
    char **relays; /* given to initialize */
    size_t relay_url_count;
    int initialized;
    char **pin_hosts, **pin_hashes; /* certificate pins, host beside SPKI hash */
    size_t pin_count;
    int strict_pinning;
    char **held, **released; /* relay hosts held back after their pin went, and those let go */
    size_t held_count, released_count;
    uint64_t state_callback; /* KeepStateCallback, told of each new live state */
    uint64_t state_rev;
    char **pre_approved; /* SHA-256 of each pre-approved event's JSON */
    size_t pre_approved_count;
} KeepMobile;

#define SS ((const SecureStorageVtable *)km_vt_securestorage)
#define SETTINGS_KEY "keep_settings" /* the storage entry that holds the settings */

/* A share as the stand-in stores it: metadata beside a data blob of its own layout */
typedef struct {
    char key[65];
    char *name;
    uint16_t index, threshold, total;
    uint8_t group[32];
    int did_backup;
    uint8_t secret[32];
    int64_t created_at;
    int has_last_used;
    int64_t last_used;
    uint64_t sign_count;
} Share;

static void share_clear(Share *s)
{
    free(s->name);
    memset(s, 0, sizeof *s);
}

static void free_strs(char **v, size_t n)
{
    for (size_t i = 0; i < n; i++)
        free(v[i]);
    free(v);
}

typedef struct {
    void (*free)(uint64_t handle);
    uint64_t (*clone)(uint64_t handle);
    void (*on_state_changed)(uint64_t h, RustBuffer state, void *out, RustCallStatus *st);
} StateCallbackVtable;

static void keepmobile_destroy(void *self)
{
    KeepMobile *km = self;
    if (km->state_callback && km_vt_keepstatecallback)
        ((const StateCallbackVtable *)km_vt_keepstatecallback)->free(km->state_callback);
    if (km->storage && SS)
        SS->free(km->storage);
    for (size_t i = 0; i < km->relay_count; i++) {
        free(km->relay_configs[i].key);
        km_buf_free(km->relay_configs[i].value);
    }
    free(km->relay_configs);
    free_strs(km->bunker_relays, km->bunker_relay_count);
    free_strs(km->relays, km->relay_url_count);
    free_strs(km->pin_hosts, km->pin_count);
    free_strs(km->pin_hashes, km->pin_count);
    free_strs(km->held, km->held_count);
    free_strs(km->released, km->released_count);
    free_strs(km->pre_approved, km->pre_approved_count);
    pthread_mutex_destroy(&km->lock);
}

static KeepMobile *km_of(uint64_t handle)
{
    return (KeepMobile *)(uintptr_t)handle;
}

/* Wire helpers for the records this file reads and writes */

static void write_metadata(KmWriter *w, const Share *s)
{
    km_w_str(w, s->name);
    km_w_u16(w, s->index);
    km_w_u16(w, s->threshold);
    km_w_u16(w, s->total);
    km_w_strn(w, s->group, 32);
    km_w_u8(w, s->did_backup ? 1 : 0);
}

static int read_metadata(KmReader *r, Share *s)
{
    size_t glen;
    s->name = km_r_str(r);
    s->index = km_r_u16(r);
    s->threshold = km_r_u16(r);
    s->total = km_r_u16(r);
    uint8_t *g = km_r_bytes(r, &glen);
    memset(s->group, 0, 32);
    memcpy(s->group, g, glen < 32 ? glen : 32);
    free(g);
    s->did_backup = km_r_u8(r) != 0;
    km_hex_encode(s->group, 32, s->key);
    return r->ok && glen == 32;
}

static RustBuffer share_data(const Share *s)
{
    KmWriter w = { 0 };
    km_w_u8(&w, 1);
    km_w_bytes(&w, s->secret, 32);
    km_w_u64(&w, (uint64_t)s->created_at);
    km_w_u8(&w, s->has_last_used ? 1 : 0);
    if (s->has_last_used)
        km_w_u64(&w, (uint64_t)s->last_used);
    km_w_u64(&w, s->sign_count);
    KmWriter outer = { 0 }; /* top-level byte[]: i32 length, then the bytes */
    km_w_strn(&outer, w.data, w.len);
    free(w.data);
    return km_w_done(&outer);
}

static int read_share_data(RustBuffer buf, Share *s)
{
    KmReader outer = km_reader(buf);
    size_t n;
    uint8_t *bytes = km_r_bytes(&outer, &n);
    RustBuffer inner = { (int64_t)n, (int64_t)n, bytes };
    KmReader r = km_reader(inner);
    int ok = km_r_u8(&r) == 1;
    for (int i = 0; i < 32; i++)
        s->secret[i] = km_r_u8(&r);
    s->created_at = (int64_t)km_r_u64(&r);
    s->has_last_used = km_r_u8(&r) != 0;
    if (s->has_last_used)
        s->last_used = (int64_t)km_r_u64(&r);
    s->sign_count = km_r_u64(&r);
    free(bytes);
    return ok && r.ok && outer.ok;
}

static void write_share_info(KmWriter *w, const Share *s)
{
    km_w_str(w, s->name);
    km_w_u16(w, s->index);
    km_w_u16(w, s->threshold);
    km_w_u16(w, s->total);
    km_w_str(w, s->key);
}

static void write_stored_share_info(KmWriter *w, const Share *s)
{
    km_w_str(w, s->key);
    km_w_str(w, s->name);
    km_w_u16(w, s->index);
    km_w_u16(w, s->threshold);
    km_w_u16(w, s->total);
    km_w_u64(w, (uint64_t)s->created_at);
    km_w_u8(w, s->has_last_used ? 1 : 0);
    if (s->has_last_used)
        km_w_u64(w, (uint64_t)s->last_used);
    km_w_u64(w, s->sign_count);
    km_w_u8(w, s->did_backup ? 1 : 0);
}

/* SecureStorage calls: each returns 0 on success, or copies the callback's failure into st */

static int check(RustCallStatus *cs, RustCallStatus *st)
{
    if (cs->code == 0)
        return 0;
    *st = *cs;
    return -1;
}

static int no_storage(RustCallStatus *st)
{
    if (SS)
        return 0;
    km_error(st, KM_ERR_STORAGE, "secure storage is not registered");
    return -1;
}

static int ss_list(KeepMobile *km, Share **out, size_t *count, RustCallStatus *st)
{
    RustCallStatus cs = { 0 };
    RustBuffer buf = { 0 };
    *out = NULL;
    *count = 0;
    if (no_storage(st))
        return -1;
    SS->list_all_shares(km->storage, &buf, &cs);
    if (check(&cs, st))
        return -1;
    KmReader r = km_reader(buf);
    uint32_t n = km_r_count(&r);
    Share *v = calloc(n ? n : 1, sizeof *v);
    size_t got = 0;
    for (uint32_t i = 0; i < n && r.ok; i++)
        if (read_metadata(&r, &v[got]) && v[got].total != 0)
            got++; /* the settings entry (of no total), listed while it is stored, is no share */
        else
            share_clear(&v[got]);
    km_buf_free(buf);
    *out = v;
    *count = got;
    return 0;
}

static void shares_free(Share *v, size_t n)
{
    for (size_t i = 0; i < n; i++)
        share_clear(&v[i]);
    free(v);
}

/* Fills the data blob of s (found by its key); 0 when it loads, 1 when unreadable, -1 on error */
static int ss_load(KeepMobile *km, Share *s, RustCallStatus *st)
{
    RustCallStatus cs = { 0 };
    RustBuffer out = { 0 };
    SS->load_share_by_key(km->storage, km_buf_str(s->key), &out, &cs);
    if (check(&cs, st))
        return -1;
    int ok = read_share_data(out, s);
    km_buf_free(out);
    return ok ? 0 : 1;
}

static int ss_store(KeepMobile *km, const Share *s, RustCallStatus *st)
{
    RustCallStatus cs = { 0 };
    KmWriter w = { 0 };
    write_metadata(&w, s);
    SS->store_share_by_key(km->storage, km_buf_str(s->key), share_data(s), km_w_done(&w), NULL, &cs);
    return check(&cs, st);
}

/* The active key, or NULL when none is set */
static char *ss_active_key(KeepMobile *km, RustCallStatus *st, int *failed)
{
    RustCallStatus cs = { 0 };
    RustBuffer out = { 0 };
    *failed = 0;
    if (no_storage(st)) {
        *failed = 1;
        return NULL;
    }
    SS->get_active_share_key(km->storage, &out, &cs);
    if (check(&cs, st)) {
        *failed = 1;
        return NULL;
    }
    KmReader r = km_reader(out);
    char *key = km_r_u8(&r) ? km_r_str(&r) : NULL;
    km_buf_free(out);
    return key;
}

static int ss_set_active(KeepMobile *km, const char *key, RustCallStatus *st)
{
    RustCallStatus cs = { 0 };
    KmWriter w = { 0 };
    km_w_u8(&w, key ? 1 : 0);
    if (key)
        km_w_str(&w, key);
    SS->set_active_share_key(km->storage, km_w_done(&w), NULL, &cs);
    return check(&cs, st);
}

static int ss_delete(KeepMobile *km, const char *key, RustCallStatus *st)
{
    RustCallStatus cs = { 0 };
    SS->delete_share_by_key(km->storage, km_buf_str(key), NULL, &cs);
    return check(&cs, st);
}

static Share *find_key(Share *v, size_t n, const char *key)
{
    for (size_t i = 0; key && i < n; i++)
        if (strcmp(v[i].key, key) == 0)
            return &v[i];
    return NULL;
}

/* The active share with its data blob; 1 when there is none, -1 on error */
static int active_share(KeepMobile *km, Share *out, RustCallStatus *st)
{
    int failed;
    char *key = ss_active_key(km, st, &failed);
    if (failed)
        return -1;
    Share *v;
    size_t n;
    if (!key || ss_list(km, &v, &n, st)) {
        free(key);
        return key ? -1 : 1;
    }
    Share *s = find_key(v, n, key);
    free(key);
    int rc = 1;
    if (s) {
        *out = *s;
        s->name = NULL;
        rc = ss_load(km, out, st) < 0 ? -1 : 0;
        if (rc)
            share_clear(out);
    }
    shares_free(v, n);
    return rc;
}

/* Removes key and moves the active pointer to a remaining share when it pointed at key */
static int remove_share(KeepMobile *km, const char *key, RustCallStatus *st)
{
    int failed;
    Share *v;
    size_t n;
    if (ss_list(km, &v, &n, st))
        return -1;
    if (!find_key(v, n, key)) {
        shares_free(v, n);
        km_error_plain(st, KM_ERR_STORAGE_NOT_FOUND);
        return -1;
    }
    char *active = ss_active_key(km, st, &failed);
    int rc = failed ? -1 : ss_delete(km, key, st);
    if (rc == 0 && active && strcmp(active, key) == 0) {
        const char *next = NULL;
        for (size_t i = 0; i < n && !next; i++)
            if (strcmp(v[i].key, key) != 0)
                next = v[i].key;
        rc = ss_set_active(km, next, st);
    }
    free(active);
    shares_free(v, n);
    return rc;
}

/* Stores a new share and makes it active; returns its ShareInfo */
static RustBuffer add_share(KeepMobile *km, Share *s, RustCallStatus *st)
{
    Share *v;
    size_t n;
    RustBuffer none = { 0 };
    km_hex_encode(s->group, 32, s->key);
    if (ss_list(km, &v, &n, st))
        return none;
    Share *old = find_key(v, n, s->key);
    if (old) {
        km_error_plain(st, old->index == s->index ? KM_ERR_SHARE_ALREADY_STORED : KM_ERR_GROUP_SHARE_ALREADY_STORED);
        shares_free(v, n);
        return none;
    }
    shares_free(v, n);
    s->created_at = (int64_t)time(NULL);
    if (ss_store(km, s, st) || ss_set_active(km, s->key, st))
        return none;
    KmWriter w = { 0 };
    write_share_info(&w, s);
    return km_w_done(&w);
}

/* Share text: bech32 "kshare" over group key, index, threshold, total and the secret share */

char *km_share_export(const Share *s)
{
    uint8_t p[32 + 6 + 32];
    memcpy(p, s->group, 32);
    p[32] = s->index >> 8;
    p[33] = s->index;
    p[34] = s->threshold >> 8;
    p[35] = s->threshold;
    p[36] = s->total >> 8;
    p[37] = s->total;
    memcpy(p + 38, s->secret, 32);
    return km_bech32_encode("kshare", p, sizeof p);
}

static int share_import(const char *text, Share *s)
{
    char hrp[16];
    uint8_t p[80];
    size_t len;
    if (!km_bech32_decode(text, hrp, sizeof hrp, p, sizeof p, &len) || strcmp(hrp, "kshare") || len != 70)
        return 0;
    memcpy(s->group, p, 32);
    s->index = (uint16_t)(p[32] << 8 | p[33]);
    s->threshold = (uint16_t)(p[34] << 8 | p[35]);
    s->total = (uint16_t)(p[36] << 8 | p[37]);
    memcpy(s->secret, p + 38, 32);
    return s->index >= 1 && s->threshold >= 1 && s->threshold <= s->total && s->index <= s->total &&
        km_scalar_valid(s->secret);
}

static void settings_load(KeepMobile *km);
static void set_pin(KeepMobile *km, const char *host, const char *hash);
static char **read_strings(KmReader *r, size_t *count);
static void write_strings(KmWriter *w, char **v, size_t n);

/* Exported functions */

uint64_t uniffi_keep_mobile_fn_constructor_keepmobile_new(uint64_t storage, RustCallStatus *st)
{
    (void)st;
    KeepMobile *km = km_obj_new(sizeof(KeepMobile), 1, keepmobile_destroy);
    pthread_mutex_init(&km->lock, NULL);
    km->storage = storage;
    settings_load(km);
    return (uint64_t)(uintptr_t)km;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_import_share(uint64_t h, RustBuffer share_str, RustBuffer verifying_key, RustBuffer label, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *text = km_take_str(share_str), *vk = km_take_str(verifying_key), *name = km_take_str(label);
    Share s = { 0 };
    RustBuffer out = { 0 };
    char group[65];
    if (!share_import(text, &s)) {
        km_error(st, KM_ERR_INVALID_SHARE, "not a valid share");
    } else if (km_hex_encode(s.group, 32, group), *vk && strcasecmp(vk, group) != 0) {
        km_error_plain(st, KM_ERR_PUBKEY_MISMATCH);
    } else {
        s.name = name;
        name = NULL;
        out = add_share(km, &s, st);
    }
    share_clear(&s);
    free(text);
    free(vk);
    free(name);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_import_nsec(uint64_t h, RustBuffer nsec, RustBuffer label, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    KmReader r = km_reader(nsec);
    size_t n;
    uint8_t *bytes = km_r_bytes(&r, &n);
    char *name = km_take_str(label);
    char hrp[8];
    size_t len = 0;
    Share s = { 0 };
    RustBuffer out = { 0 };
    int ok = 0;
    if (n == 32) {
        memcpy(s.secret, bytes, 32);
        ok = 1;
    } else if (n == 64) {
        ok = km_hex_decode((char *)bytes, s.secret, 32);
    } else {
        ok = km_bech32_decode((char *)bytes, hrp, sizeof hrp, s.secret, 32, &len) && len == 32 && strcmp(hrp, "nsec") == 0;
    }
    memset(bytes, 0, n);
    free(bytes);
    km_buf_free(nsec);
    if (!ok || !km_pubkey_xonly(s.secret, s.group)) {
        km_error(st, KM_ERR_INVALID_INPUT, "not a valid nsec");
    } else {
        s.index = s.threshold = s.total = 1;
        s.name = name;
        name = NULL;
        out = add_share(km, &s, st);
    }
    share_clear(&s);
    free(name);
    km_obj_free(h);
    return out;
}

/* Stores the key [secret] as a share of its own (1 of 1) named [name], as an nsec is stored */
RustBuffer km_add_secret(uint64_t h, const uint8_t secret[32], char *name, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    Share s = { 0 };
    RustBuffer out = { 0 };
    memcpy(s.secret, secret, 32);
    if (!km_pubkey_xonly(s.secret, s.group)) {
        km_error(st, KM_ERR_INVALID_INPUT, "not a valid key");
        free(name);
    } else {
        s.index = s.threshold = s.total = 1;
        s.name = name;
        out = add_share(km, &s, st);
    }
    share_clear(&s);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_export_share(uint64_t h, RustBuffer share_id, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *key = km_take_str(share_id);
    Share *v, s = { 0 };
    size_t n;
    RustBuffer out = { 0 };
    if (ss_list(km, &v, &n, st) == 0) {
        Share *f = find_key(v, n, key);
        if (!f) {
            km_error_plain(st, KM_ERR_STORAGE_NOT_FOUND);
        } else {
            s = *f;
            f->name = NULL;
            int rc = ss_load(km, &s, st);
            if (rc > 0)
                km_error(st, KM_ERR_INVALID_SHARE, "share data is unreadable");
            if (rc == 0) {
                char *text = km_share_export(&s);
                out = km_buf_str(text);
                free(text);
            }
            share_clear(&s);
        }
        shares_free(v, n);
    }
    free(key);
    km_obj_free(h);
    return out;
}

int8_t uniffi_keep_mobile_fn_method_keepmobile_has_share(uint64_t h, RustCallStatus *st)
{
    RustCallStatus ignored = { 0 };
    Share s = { 0 };
    int rc = active_share(km_of(h), &s, &ignored);
    (void)st;
    if (ignored.code)
        km_buf_free(ignored.error_buf);
    share_clear(&s);
    km_obj_free(h);
    return rc == 0;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_share_info(uint64_t h, RustCallStatus *st)
{
    RustCallStatus ignored = { 0 };
    Share s = { 0 };
    KmWriter w = { 0 };
    (void)st;
    if (active_share(km_of(h), &s, &ignored) == 0) {
        km_w_u8(&w, 1);
        write_share_info(&w, &s);
    } else {
        km_w_u8(&w, 0);
    }
    if (ignored.code)
        km_buf_free(ignored.error_buf);
    share_clear(&s);
    km_obj_free(h);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_active_share(uint64_t h, RustCallStatus *st)
{
    RustCallStatus ignored = { 0 };
    Share s = { 0 };
    KmWriter w = { 0 };
    (void)st;
    if (active_share(km_of(h), &s, &ignored) == 0) {
        km_w_u8(&w, 1);
        write_stored_share_info(&w, &s);
    } else {
        km_w_u8(&w, 0);
    }
    if (ignored.code)
        km_buf_free(ignored.error_buf);
    share_clear(&s);
    km_obj_free(h);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_active_share_metadata(uint64_t h, RustCallStatus *st)
{
    RustCallStatus ignored = { 0 };
    Share s = { 0 };
    KmWriter w = { 0 };
    (void)st;
    if (active_share(km_of(h), &s, &ignored) == 0) {
        km_w_u8(&w, 1);
        write_metadata(&w, &s);
    } else {
        km_w_u8(&w, 0);
    }
    if (ignored.code)
        km_buf_free(ignored.error_buf);
    share_clear(&s);
    km_obj_free(h);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_list_shares(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    RustCallStatus ignored = { 0 };
    Share *v;
    size_t n;
    KmWriter w = { 0 };
    (void)st;
    if (ss_list(km, &v, &n, &ignored) == 0) {
        uint32_t count = 0;
        km_w_u32(&w, 0);
        for (size_t i = 0; i < n; i++)
            if (ss_load(km, &v[i], &ignored) == 0) {
                write_stored_share_info(&w, &v[i]);
                count++;
            }
        w.data[0] = count >> 24;
        w.data[1] = count >> 16;
        w.data[2] = count >> 8;
        w.data[3] = count;
        shares_free(v, n);
    } else {
        km_w_u32(&w, 0);
    }
    if (ignored.code)
        km_buf_free(ignored.error_buf);
    km_obj_free(h);
    return km_w_done(&w);
}

void uniffi_keep_mobile_fn_method_keepmobile_set_active_share(uint64_t h, RustBuffer share, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *key = km_take_str(share);
    Share *v;
    size_t n;
    if (ss_list(km, &v, &n, st) == 0) {
        if (find_key(v, n, key))
            ss_set_active(km, key, st);
        else
            km_error_plain(st, KM_ERR_STORAGE_NOT_FOUND);
        shares_free(v, n);
    }
    free(key);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_rename_share(uint64_t h, RustBuffer old_name, RustBuffer new_name, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *from = km_take_str(old_name), *to = km_take_str(new_name);
    Share *v;
    size_t n;
    if (ss_list(km, &v, &n, st) == 0) {
        Share *f = NULL;
        for (size_t i = 0; i < n && !f; i++)
            if (strcmp(v[i].name, from) == 0)
                f = &v[i];
        if (!f) {
            km_error_plain(st, KM_ERR_STORAGE_NOT_FOUND);
        } else {
            int rc = ss_load(km, f, st);
            if (rc > 0)
                km_error(st, KM_ERR_INVALID_SHARE, "share data is unreadable");
            if (rc == 0) {
                free(f->name);
                f->name = to;
                to = NULL;
                ss_store(km, f, st);
            }
        }
        shares_free(v, n);
    }
    free(from);
    free(to);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_mark_share_backed_up(uint64_t h, RustBuffer id_hex, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *key = km_take_str(id_hex);
    Share *v;
    size_t n;
    if (ss_list(km, &v, &n, st) == 0) {
        Share *f = find_key(v, n, key);
        if (!f) {
            km_error_plain(st, KM_ERR_STORAGE_NOT_FOUND);
        } else {
            int rc = ss_load(km, f, st);
            if (rc > 0)
                km_error(st, KM_ERR_INVALID_SHARE, "share data is unreadable");
            if (rc == 0) {
                f->did_backup = 1;
                ss_store(km, f, st);
            }
        }
        shares_free(v, n);
    }
    free(key);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_delete_share(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    int failed;
    char *key = ss_active_key(km, st, &failed);
    if (!failed && !key)
        km_error_plain(st, KM_ERR_STORAGE_NOT_FOUND);
    if (key)
        remove_share(km, key, st);
    free(key);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_delete_share_by_key(uint64_t h, RustBuffer key_id, RustCallStatus *st)
{
    char *key = km_take_str(key_id);
    if (!no_storage(st))
        remove_share(km_of(h), key, st);
    free(key);
    km_obj_free(h);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_share_store_status(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    RustCallStatus cs = { 0 };
    RustBuffer buf = { 0 };
    KmWriter w = { 0 };
    (void)st;
    if (!SS) {
        km_w_u32(&w, 3);
        km_obj_free(h);
        return km_w_done(&w);
    }
    SS->read_share_registry(km->storage, &buf, &cs);
    KmReader r = km_reader(buf);
    if (cs.code || km_r_u32(&r) != 1) {
        km_w_u32(&w, 3); /* Unavailable */
    } else {
        uint32_t n = km_r_u32(&r);
        for (uint32_t i = 0; i < n && r.ok; i++) {
            Share s = { 0 };
            read_metadata(&r, &s);
            share_clear(&s);
        }
        size_t start = r.pos;
        uint32_t unreadable = km_r_u32(&r);
        if (!r.ok || unreadable == 0) {
            km_w_u32(&w, 1); /* Readable */
        } else {
            km_w_u32(&w, 2); /* SomeUnreadable: the registry's own list of keys */
            km_w_bytes(&w, r.data + start, r.len - start);
        }
    }
    if (cs.code)
        km_buf_free(cs.error_buf);
    km_buf_free(buf);
    km_obj_free(h);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_list_quarantined_shares(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    RustCallStatus cs = { 0 };
    RustBuffer out = { 0 };
    if (!no_storage(st)) {
        SS->list_quarantined_share_keys(km->storage, &out, &cs);
        if (check(&cs, st) == 0) {
            /* the settings entry lies set aside too, and is no share */
            KmReader r = km_reader(out);
            KmWriter w = { 0 };
            size_t n, kept = 0;
            char **keys = read_strings(&r, &n);
            for (size_t i = 0; i < n; i++)
                if (strcmp(keys[i], SETTINGS_KEY) != 0)
                    keys[kept++] = keys[i];
                else
                    free(keys[i]);
            write_strings(&w, keys, kept);
            free_strs(keys, kept);
            km_buf_free(out);
            km_obj_free(h);
            return km_w_done(&w);
        }
    }
    km_obj_free(h);
    return km_buf_copy("", 0);
}

void uniffi_keep_mobile_fn_method_keepmobile_restore_quarantined_share(uint64_t h, RustBuffer filename, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    RustCallStatus cs = { 0 };
    if (no_storage(st)) {
        km_buf_free(filename);
    } else {
        SS->restore_quarantined_share(km->storage, filename, NULL, &cs);
        check(&cs, st);
    }
    km_obj_free(h);
}

/* Settings kept per KeepMobile */

static char *optional_key(RustBuffer buf)
{
    KmReader r = km_reader(buf);
    char *key = km_r_u8(&r) ? km_r_str(&r) : strdup("");
    km_buf_free(buf);
    return key;
}

static char **read_strings(KmReader *r, size_t *count)
{
    uint32_t n = km_r_count(r);
    char **v = calloc(n ? n : 1, sizeof *v);
    size_t got = 0;
    for (uint32_t i = 0; i < n && r->ok; i++)
        v[got++] = km_r_str(r);
    *count = got;
    return v;
}

static void write_strings(KmWriter *w, char **v, size_t n)
{
    km_w_u32(w, (uint32_t)n);
    for (size_t i = 0; i < n; i++)
        km_w_str(w, v[i]);
}

/* The settings a KeepMobile keeps (relay configs, proxy, kill switch, certificate pins) are saved
 * in its SecureStorage, as the data of one entry under SETTINGS_KEY in this file's own layout,
 * kept set aside there so that no list of shares shows it. A new KeepMobile reads them back. */

static RustBuffer settings_record(KeepMobile *km)
{
    KmWriter w = { 0 }, outer = { 0 };
    km_w_u8(&w, 1);
    km_w_u32(&w, (uint32_t)km->relay_count);
    for (size_t i = 0; i < km->relay_count; i++) {
        km_w_str(&w, km->relay_configs[i].key);
        km_w_strn(&w, km->relay_configs[i].value.data, (size_t)km->relay_configs[i].value.len);
    }
    km_w_u8(&w, km->proxy_enabled ? 1 : 0);
    km_w_u16(&w, km->proxy_port);
    km_w_u8(&w, km->kill_switch ? 1 : 0);
    km_w_u32(&w, (uint32_t)km->pin_count);
    for (size_t i = 0; i < km->pin_count; i++) {
        km_w_str(&w, km->pin_hosts[i]);
        km_w_str(&w, km->pin_hashes[i]);
    }
    km_w_u8(&w, km->strict_pinning ? 1 : 0);
    km_w_strn(&outer, w.data, w.len);
    free(w.data);
    return km_w_done(&outer);
}

static void settings_load(KeepMobile *km)
{
    RustCallStatus cs = { 0 };
    RustBuffer out = { 0 };
    if (!SS)
        return;
    SS->load_share_by_key(km->storage, km_buf_str(SETTINGS_KEY), &out, &cs);
    if (cs.code) {
        km_buf_free(cs.error_buf);
        return;
    }
    KmReader outer = km_reader(out);
    size_t n, len;
    uint8_t *bytes = km_r_bytes(&outer, &n);
    RustBuffer inner = { (int64_t)n, (int64_t)n, bytes };
    KmReader r = km_reader(inner);
    if (km_r_u8(&r) == 1) {
        uint32_t count = km_r_count(&r);
        km->relay_configs = calloc(count ? count : 1, sizeof *km->relay_configs);
        for (uint32_t i = 0; i < count && r.ok; i++) {
            char *key = km_r_str(&r);
            uint8_t *value = km_r_bytes(&r, &len);
            km->relay_configs[km->relay_count].key = key;
            km->relay_configs[km->relay_count++].value = km_buf_copy(value, len);
            free(value);
        }
        km->proxy_enabled = km_r_u8(&r) != 0;
        km->proxy_port = km_r_u16(&r);
        km->kill_switch = km_r_u8(&r) != 0;
        count = km_r_count(&r);
        for (uint32_t i = 0; i < count && r.ok; i++) {
            char *host = km_r_str(&r), *hash = km_r_str(&r);
            set_pin(km, host, hash);
            free(host);
            free(hash);
        }
        km->strict_pinning = km_r_u8(&r) != 0;
    }
    free(bytes);
    km_buf_free(out);
}

/* Writes the settings as they are now: the entry is listed again while it is stored, then set aside */
static void settings_store(KeepMobile *km, RustCallStatus *st)
{
    RustCallStatus cs = { 0 };
    Share entry = { .key = SETTINGS_KEY, .name = "settings" };
    KmWriter meta = { 0 };
    if (no_storage(st))
        return;
    write_metadata(&meta, &entry);
    pthread_mutex_lock(&km->lock);
    RustBuffer data = settings_record(km);
    SS->restore_quarantined_share(km->storage, km_buf_str(SETTINGS_KEY), NULL, &cs);
    if (cs.code == 0)
        SS->store_share_by_key(km->storage, km_buf_str(SETTINGS_KEY), data, km_w_done(&meta), NULL, &cs);
    else {
        km_buf_free(data);
        free(meta.data);
    }
    if (cs.code == 0)
        SS->quarantine_share_by_key(km->storage, km_buf_str(SETTINGS_KEY), NULL, &cs);
    pthread_mutex_unlock(&km->lock);
    check(&cs, st);
}

static int valid_relay_url(const char *url)
{
    return (strncmp(url, "wss://", 6) == 0 || strncmp(url, "ws://", 5) == 0) && strlen(url) > 6 &&
        !strchr(url, ' ');
}

static int check_relays(KmReader *r, size_t lists, RustCallStatus *st)
{
    for (size_t l = 0; l < lists; l++) {
        size_t n;
        char **v = read_strings(r, &n);
        for (size_t i = 0; i < n; i++)
            if (!valid_relay_url(v[i])) {
                km_error(st, KM_ERR_INVALID_RELAY_URL, v[i]);
                free_strs(v, n);
                return -1;
            }
        free_strs(v, n);
    }
    return r->ok ? 0 : (km_error(st, KM_ERR_SERIALIZATION, "malformed relay config"), -1);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_relay_config(uint64_t h, RustBuffer account, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *key = optional_key(account);
    RustBuffer out = { 0 };
    (void)st;
    pthread_mutex_lock(&km->lock);
    for (size_t i = 0; i < km->relay_count && !out.data; i++)
        if (strcmp(km->relay_configs[i].key, key) == 0)
            out = km_buf_copy(km->relay_configs[i].value.data, (size_t)km->relay_configs[i].value.len);
    pthread_mutex_unlock(&km->lock);
    if (!out.data) {
        static const uint8_t empty[12] = { 0 };
        out = km_buf_copy(empty, sizeof empty);
    }
    free(key);
    km_obj_free(h);
    return out;
}

void uniffi_keep_mobile_fn_method_keepmobile_save_relay_config(uint64_t h, RustBuffer account, RustBuffer config, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *key = optional_key(account);
    KmReader r = km_reader(config);
    if (check_relays(&r, 3, st)) {
        km_buf_free(config);
        free(key);
        km_obj_free(h);
        return;
    }
    pthread_mutex_lock(&km->lock);
    size_t i = 0;
    while (i < km->relay_count && strcmp(km->relay_configs[i].key, key) != 0)
        i++;
    if (i == km->relay_count) {
        km->relay_configs = realloc(km->relay_configs, (i + 1) * sizeof *km->relay_configs);
        km->relay_configs[i].key = key;
        km->relay_count++;
    } else {
        km_buf_free(km->relay_configs[i].value);
        free(key);
    }
    km->relay_configs[i].value = config;
    pthread_mutex_unlock(&km->lock);
    settings_store(km, st);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_delete_relay_config(uint64_t h, RustBuffer account, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *key = optional_key(account);
    pthread_mutex_lock(&km->lock);
    for (size_t i = 0; i < km->relay_count; i++)
        if (strcmp(km->relay_configs[i].key, key) == 0) {
            free(km->relay_configs[i].key);
            km_buf_free(km->relay_configs[i].value);
            km->relay_configs[i] = km->relay_configs[--km->relay_count];
            break;
        }
    pthread_mutex_unlock(&km->lock);
    settings_store(km, st);
    free(key);
    km_obj_free(h);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_proxy_config(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    KmWriter w = { 0 };
    (void)st;
    pthread_mutex_lock(&km->lock);
    km_w_u8(&w, km->proxy_enabled ? 1 : 0);
    km_w_u16(&w, km->proxy_port);
    pthread_mutex_unlock(&km->lock);
    km_obj_free(h);
    return km_w_done(&w);
}

int8_t uniffi_keep_mobile_fn_method_keepmobile_save_proxy_config(uint64_t h, RustBuffer config, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    KmReader r = km_reader(config);
    int enabled = km_r_u8(&r) != 0;
    uint16_t port = km_r_u16(&r);
    int changed = 0;
    km_buf_free(config);
    if (!r.ok) {
        km_error(st, KM_ERR_SERIALIZATION, "malformed proxy config");
    } else if (enabled && port == 0) {
        km_error(st, KM_ERR_INVALID_INPUT, "proxy port must not be 0");
    } else {
        pthread_mutex_lock(&km->lock);
        changed = km->proxy_enabled != enabled || km->proxy_port != port;
        km->proxy_enabled = enabled;
        km->proxy_port = port;
        pthread_mutex_unlock(&km->lock);
        settings_store(km, st);
    }
    km_obj_free(h);
    return (int8_t)changed;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_bunker_config(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    KmWriter w = { 0 };
    (void)st;
    pthread_mutex_lock(&km->lock);
    km_w_u8(&w, km->bunker_enabled ? 1 : 0);
    write_strings(&w, km->bunker_relays, km->bunker_relay_count);
    km_w_u8(&w, km->bunker_has_timeout ? 1 : 0);
    if (km->bunker_has_timeout)
        km_w_u64(&w, km->bunker_timeout);
    pthread_mutex_unlock(&km->lock);
    km_obj_free(h);
    return km_w_done(&w);
}

void uniffi_keep_mobile_fn_method_keepmobile_save_bunker_config(uint64_t h, RustBuffer config, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    KmReader r = km_reader(config);
    int enabled = km_r_u8(&r) != 0;
    size_t n, bad = 0;
    /* The authorized clients: hex public keys */
    char **relays = read_strings(&r, &n);
    uint8_t key[32];
    while (r.ok && bad < n && strlen(relays[bad]) == 64 && km_hex_decode(relays[bad], key, 32))
        bad++;
    if (!r.ok || bad < n) {
        km_error(st, r.ok ? KM_ERR_INVALID_INPUT : KM_ERR_SERIALIZATION, r.ok ? relays[bad] : "malformed bunker config");
        free_strs(relays, n);
    } else {
        int has_timeout = km_r_u8(&r) != 0;
        uint64_t timeout = has_timeout ? km_r_u64(&r) : 0;
        pthread_mutex_lock(&km->lock);
        free_strs(km->bunker_relays, km->bunker_relay_count);
        km->bunker_enabled = enabled;
        km->bunker_relays = relays;
        km->bunker_relay_count = n;
        km->bunker_has_timeout = has_timeout;
        km->bunker_timeout = timeout;
        pthread_mutex_unlock(&km->lock);
    }
    km_buf_free(config);
    km_obj_free(h);
}

int8_t uniffi_keep_mobile_fn_method_keepmobile_get_kill_switch(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    (void)st;
    pthread_mutex_lock(&km->lock);
    int on = km->kill_switch;
    pthread_mutex_unlock(&km->lock);
    km_obj_free(h);
    return (int8_t)on;
}

void uniffi_keep_mobile_fn_method_keepmobile_set_kill_switch(uint64_t h, int8_t enabled, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    pthread_mutex_lock(&km->lock);
    km->kill_switch = enabled != 0;
    pthread_mutex_unlock(&km->lock);
    settings_store(km, st);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_write_kill_switch(uint64_t h, int8_t enabled, RustCallStatus *st)
{
    uniffi_keep_mobile_fn_method_keepmobile_set_kill_switch(h, enabled, st);
}

/* Relays: the URLs are checked and kept; with no peer reachable the node stays without peers */

static void start_node(KeepMobile *km, RustBuffer relays, RustCallStatus *st)
{
    KmReader r = km_reader(relays);
    size_t n;
    if (check_relays(&r, 1, st) == 0) {
        r = km_reader(relays);
        char **v = read_strings(&r, &n);
        pthread_mutex_lock(&km->lock);
        free_strs(km->relays, km->relay_url_count);
        km->relays = v;
        km->relay_url_count = n;
        km->initialized = 1;
        pthread_mutex_unlock(&km->lock);
    }
    km_buf_free(relays);
}

/* Tells the state callback: connecting, no peer and no request yet, every relay connecting */
static void report_state(KeepMobile *km)
{
    const StateCallbackVtable *vt = km_vt_keepstatecallback;
    KmWriter w = { 0 };
    pthread_mutex_lock(&km->lock);
    uint64_t cb = km->state_callback;
    km_w_u64(&w, ++km->state_rev);
    km_w_u32(&w, km->initialized ? 2 : 1); /* Connecting / Disconnected */
    km_w_u32(&w, 0);
    km_w_u32(&w, 0);
    km_w_u32(&w, km->initialized ? (uint32_t)km->relay_url_count : 0);
    for (size_t i = 0; km->initialized && i < km->relay_url_count; i++) {
        km_w_str(&w, km->relays[i]);
        km_w_u32(&w, 1); /* CONNECTING */
        km_w_u64(&w, 0);
        km_w_u8(&w, 0);
    }
    pthread_mutex_unlock(&km->lock);
    if (!cb || !vt) {
        free(w.data);
        return;
    }
    RustCallStatus cs = { 0 };
    vt->on_state_changed(cb, km_w_done(&w), NULL, &cs);
    if (cs.code)
        km_buf_free(cs.error_buf);
}

void uniffi_keep_mobile_fn_method_keepmobile_set_state_callback(uint64_t h, uint64_t callback, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    const StateCallbackVtable *vt = km_vt_keepstatecallback;
    (void)st;
    pthread_mutex_lock(&km->lock);
    uint64_t old = km->state_callback;
    km->state_callback = callback;
    pthread_mutex_unlock(&km->lock);
    if (old && vt)
        vt->free(old);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_initialize(uint64_t h, RustBuffer relays, RustCallStatus *st)
{
    start_node(km_of(h), relays, st);
    if (!st->code)
        report_state(km_of(h));
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_initialize_with_proxy(uint64_t h, RustBuffer relays, RustBuffer proxy_addr, uint16_t proxy_port, RustCallStatus *st)
{
    char *addr = km_take_str(proxy_addr);
    if (!*addr || proxy_port == 0) {
        km_error(st, KM_ERR_INVALID_INPUT, "proxy address and port are required");
        km_buf_free(relays);
    } else {
        start_node(km_of(h), relays, st);
        if (!st->code)
            report_state(km_of(h));
    }
    free(addr);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_invalidate_live_node(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    (void)st;
    pthread_mutex_lock(&km->lock);
    km->initialized = 0;
    pthread_mutex_unlock(&km->lock);
    report_state(km);
    km_obj_free(h);
}

/* Certificate pins: kept per KeepMobile, by relay host. With strict pinning, a host whose last
 * pin is removed is held back until its hold is released. */

static int pin_find(KeepMobile *km, const char *host)
{
    for (size_t i = 0; i < km->pin_count; i++)
        if (strcmp(km->pin_hosts[i], host) == 0)
            return (int)i;
    return -1;
}

static int str_find(char **v, size_t n, const char *s)
{
    for (size_t i = 0; i < n; i++)
        if (strcmp(v[i], s) == 0)
            return (int)i;
    return -1;
}

static void str_add(char ***v, size_t *n, const char *s)
{
    if (str_find(*v, *n, s) >= 0)
        return;
    *v = realloc(*v, (*n + 1) * sizeof **v);
    (*v)[(*n)++] = strdup(s);
}

static void str_remove(char **v, size_t *n, int i)
{
    free(v[i]);
    v[i] = v[--*n];
}

static char *host_arg(RustBuffer buf)
{
    char *url = km_take_str(buf), *host = km_relay_host(url);
    free(url);
    return host;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_certificate_pins(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    KmWriter w = { 0 };
    (void)st;
    pthread_mutex_lock(&km->lock);
    km_w_u32(&w, (uint32_t)km->pin_count);
    for (size_t i = 0; i < km->pin_count; i++) {
        km_w_str(&w, km->pin_hosts[i]);
        km_w_str(&w, km->pin_hashes[i]);
    }
    pthread_mutex_unlock(&km->lock);
    km_obj_free(h);
    return km_w_done(&w);
}

static void set_pin(KeepMobile *km, const char *host, const char *hash)
{
    int i = pin_find(km, host);
    if (i >= 0) {
        free(km->pin_hashes[i]);
        km->pin_hashes[i] = strdup(hash);
        return;
    }
    km->pin_hosts = realloc(km->pin_hosts, (km->pin_count + 1) * sizeof *km->pin_hosts);
    km->pin_hashes = realloc(km->pin_hashes, (km->pin_count + 1) * sizeof *km->pin_hashes);
    km->pin_hosts[km->pin_count] = strdup(host);
    km->pin_hashes[km->pin_count++] = strdup(hash);
}

static void pin_args(RustBuffer host_buf, RustBuffer hash_buf, KeepMobile *km, RustCallStatus *st)
{
    char *host = host_arg(host_buf), *hash = km_take_str(hash_buf);
    if (!*host || !*hash) {
        km_error(st, KM_ERR_INVALID_INPUT, "a pin needs a host and an SPKI hash");
    } else {
        pthread_mutex_lock(&km->lock);
        set_pin(km, host, hash);
        int held = str_find(km->held, km->held_count, host);
        if (held >= 0)
            str_remove(km->held, &km->held_count, held);
        pthread_mutex_unlock(&km->lock);
        settings_store(km, st);
    }
    free(host);
    free(hash);
}

void uniffi_keep_mobile_fn_method_keepmobile_stage_certificate_pin(uint64_t h, RustBuffer domain, RustBuffer spki, RustCallStatus *st)
{
    pin_args(domain, spki, km_of(h), st);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_replace_certificate_pins(uint64_t h, RustBuffer host, RustBuffer spki, RustCallStatus *st)
{
    pin_args(host, spki, km_of(h), st);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_clear_certificate_pin(uint64_t h, RustBuffer host_buf, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *host = host_arg(host_buf);
    pthread_mutex_lock(&km->lock);
    int i = pin_find(km, host);
    if (i >= 0) {
        str_remove(km->pin_hosts, &km->pin_count, i);
        km->pin_count++;
        str_remove(km->pin_hashes, &km->pin_count, i);
    }
    pthread_mutex_unlock(&km->lock);
    settings_store(km, st);
    free(host);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_clear_certificate_pins(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    pthread_mutex_lock(&km->lock);
    free_strs(km->pin_hosts, km->pin_count);
    free_strs(km->pin_hashes, km->pin_count);
    km->pin_hosts = km->pin_hashes = NULL;
    km->pin_count = 0;
    pthread_mutex_unlock(&km->lock);
    settings_store(km, st);
    km_obj_free(h);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_remove_certificate_pin(uint64_t h, RustBuffer relay_url, RustBuffer share, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *host = host_arg(relay_url);
    KmWriter w = { 0 };
    km_buf_free(share);
    pthread_mutex_lock(&km->lock);
    int i = pin_find(km, host);
    if (i >= 0) {
        str_remove(km->pin_hosts, &km->pin_count, i);
        km->pin_count++;
        str_remove(km->pin_hashes, &km->pin_count, i);
        if (km->strict_pinning)
            str_add(&km->held, &km->held_count, host);
    }
    km_w_u8(&w, i >= 0);
    km_w_u8(&w, i >= 0 && pin_find(km, host) < 0);
    pthread_mutex_unlock(&km->lock);
    settings_store(km, st);
    free(host);
    km_obj_free(h);
    return km_w_done(&w);
}

int8_t uniffi_keep_mobile_fn_method_keepmobile_pin_removal_would_hold(uint64_t h, RustBuffer relay_url, RustBuffer share, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *host = host_arg(relay_url);
    (void)st;
    km_buf_free(share);
    pthread_mutex_lock(&km->lock);
    int hold = km->strict_pinning && pin_find(km, host) >= 0;
    pthread_mutex_unlock(&km->lock);
    free(host);
    km_obj_free(h);
    return (int8_t)hold;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_held_relays(uint64_t h, RustBuffer relay_urls, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    KmReader r = km_reader(relay_urls);
    size_t n;
    char **urls = read_strings(&r, &n);
    KmWriter w = { 0 };
    uint32_t count = 0;
    (void)st;
    km_w_u32(&w, 0);
    pthread_mutex_lock(&km->lock);
    for (size_t i = 0; i < n; i++) {
        char *host = km_relay_host(urls[i]);
        if (str_find(km->held, km->held_count, host) >= 0) {
            km_w_str(&w, urls[i]);
            count++;
        }
        free(host);
    }
    pthread_mutex_unlock(&km->lock);
    w.data[0] = count >> 24;
    w.data[1] = count >> 16;
    w.data[2] = count >> 8;
    w.data[3] = count;
    free_strs(urls, n);
    km_buf_free(relay_urls);
    km_obj_free(h);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_release_certificate_pin_hold(uint64_t h, RustBuffer relay_url, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *host = host_arg(relay_url);
    (void)st;
    pthread_mutex_lock(&km->lock);
    int i = str_find(km->held, km->held_count, host);
    if (i >= 0) {
        str_remove(km->held, &km->held_count, i);
        str_add(&km->released, &km->released_count, host);
    }
    pthread_mutex_unlock(&km->lock);
    RustBuffer out = km_buf_str(host);
    free(host);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_certificate_pin_holds(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    KmWriter w = { 0 };
    (void)st;
    pthread_mutex_lock(&km->lock);
    write_strings(&w, km->held, km->held_count);
    km_w_u8(&w, km->strict_pinning ? 1 : 0);
    write_strings(&w, km->released, km->released_count);
    pthread_mutex_unlock(&km->lock);
    km_obj_free(h);
    return km_w_done(&w);
}

int8_t uniffi_keep_mobile_fn_method_keepmobile_get_strict_cert_pinning(uint64_t h, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    (void)st;
    pthread_mutex_lock(&km->lock);
    int strict = km->strict_pinning;
    pthread_mutex_unlock(&km->lock);
    km_obj_free(h);
    return (int8_t)strict;
}

void uniffi_keep_mobile_fn_method_keepmobile_set_strict_cert_pinning(uint64_t h, int8_t enabled, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    pthread_mutex_lock(&km->lock);
    km->strict_pinning = enabled != 0;
    pthread_mutex_unlock(&km->lock);
    settings_store(km, st);
    km_obj_free(h);
}

/* Requests from peers: none arrives without a reachable peer, so none is pending */

void uniffi_keep_mobile_fn_method_keepmobile_approve_request(uint64_t h, RustBuffer request_id, RustCallStatus *st)
{
    km_buf_free(request_id);
    km_error_plain(st, 2); /* RequestNotFound */
    km_obj_free(h);
}

/* Infallible in the bindings: rejecting a request that is not pending does nothing */
void uniffi_keep_mobile_fn_method_keepmobile_reject_request(uint64_t h, RustBuffer request_id, RustCallStatus *st)
{
    (void)st;
    km_buf_free(request_id);
    km_obj_free(h);
}

/* Distributed key generation needs the other participants */

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_frost_dkg_begin(uint64_t h, RustBuffer input, RustCallStatus *st)
{
    RustBuffer none = { 0 };
    km_buf_free(input);
    km_error(st, KM_ERR_NETWORK, "no DKG participant reachable");
    km_obj_free(h);
    return none;
}

/* Trusted-dealer FROST shares, made here: f(x) = secret + a1 x + ... + a(t-1) x^(t-1) mod n */

static RustBuffer deal(const uint8_t secret[32], uint32_t threshold, uint32_t total, RustCallStatus *st)
{
    RustBuffer none = { 0 };
    if (threshold < 1 || threshold > total || total > 255) {
        km_error(st, KM_ERR_INVALID_INPUT, "need 1 <= threshold <= total <= 255");
        return none;
    }
    uint8_t (*coef)[32] = calloc(threshold, 32);
    memcpy(coef[0], secret, 32);
    for (uint32_t k = 1; k < threshold; k++)
        do
            km_random(coef[k], 32);
        while (!km_scalar_valid(coef[k]));
    Share s = { 0 };
    char group[65];
    km_pubkey_xonly(secret, s.group);
    km_hex_encode(s.group, 32, group);
    KmWriter w = { 0 };
    km_w_str(&w, group);
    km_w_u32(&w, total);
    for (uint32_t i = 1; i <= total; i++) {
        uint8_t x[32], acc[32] = { 0 };
        km_scalar_from_u64(i, x);
        for (uint32_t k = threshold; k-- > 0;) { /* Horner */
            km_scalar_mul(acc, x, acc);
            km_scalar_add(acc, coef[k], acc);
        }
        s.index = (uint16_t)i;
        s.threshold = (uint16_t)threshold;
        s.total = (uint16_t)total;
        memcpy(s.secret, acc, 32);
        char *text = km_share_export(&s);
        km_w_u16(&w, s.index);
        km_w_u16(&w, s.threshold);
        km_w_u16(&w, s.total);
        km_w_str(&w, group);
        km_w_str(&w, text);
        free(text);
        memset(acc, 0, 32);
    }
    memset(coef, 0, threshold * 32);
    memset(s.secret, 0, 32);
    free(coef);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_frost_generate(uint64_t h, uint16_t min_signers, uint16_t max_signers, RustBuffer device, RustBuffer domain, RustCallStatus *st)
{
    uint8_t secret[32];
    do
        km_random(secret, 32);
    while (!km_scalar_valid(secret));
    km_buf_free(device);
    km_buf_free(domain);
    RustBuffer out = deal(secret, min_signers, max_signers, st);
    memset(secret, 0, 32);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_frost_split(uint64_t h, RustBuffer secret_key, uint16_t min_shares, uint16_t max_shares, RustBuffer device, RustBuffer domain, RustCallStatus *st)
{
    char *text = km_take_str(secret_key), hrp[8];
    uint8_t secret[32];
    size_t len = 0;
    RustBuffer out = { 0 };
    int ok = km_hex_decode(text, secret, 32) ||
        (km_bech32_decode(text, hrp, sizeof hrp, secret, 32, &len) && len == 32 && strcmp(hrp, "nsec") == 0);
    if (!ok || !km_scalar_valid(secret))
        km_error(st, KM_ERR_INVALID_INPUT, "not a valid secret key");
    else
        out = deal(secret, min_shares, max_shares, st);
    memset(secret, 0, 32);
    memset(text, 0, strlen(text));
    free(text);
    km_buf_free(device);
    km_buf_free(domain);
    km_obj_free(h);
    return out;
}

/* The secret from threshold shares of one group: Lagrange interpolation at 0 */

RustBuffer uniffi_keep_mobile_fn_func_recover_nsec(RustBuffer shares, RustBuffer indices, RustBuffer passphrase, RustCallStatus *st)
{
    KmReader r = km_reader(shares);
    size_t n;
    char **texts = read_strings(&r, &n);
    Share *v = calloc(n ? n : 1, sizeof *v);
    RustBuffer out = { 0 };
    const char *err = NULL;
    km_buf_free(shares);
    km_buf_free(indices);
    km_buf_free(passphrase);
    for (size_t i = 0; i < n && !err; i++) {
        if (!share_import(texts[i], &v[i]))
            err = "not a valid share";
        else if (memcmp(v[i].group, v[0].group, 32) != 0)
            err = "shares of different groups";
        for (size_t j = 0; j < i && !err; j++)
            if (v[j].index == v[i].index)
                err = "the same share twice";
    }
    if (!err && (n == 0 || n < v[0].threshold))
        err = "fewer shares than the threshold";
    if (err) {
        km_error(st, KM_ERR_INVALID_SHARE, err);
    } else {
        uint8_t secret[32] = { 0 }, pub[32];
        for (size_t i = 0; i < n; i++) {
            uint8_t num[32], den[32], xi[32], xj[32], t[32];
            km_scalar_from_u64(1, num);
            km_scalar_from_u64(1, den);
            km_scalar_from_u64(v[i].index, xi);
            for (size_t j = 0; j < n; j++) {
                if (j == i)
                    continue;
                km_scalar_from_u64(v[j].index, xj);
                km_scalar_mul(num, xj, num);          /* prod x_j */
                km_scalar_sub(xj, xi, t);
                km_scalar_mul(den, t, den);           /* prod (x_j - x_i) */
            }
            km_scalar_inv(den, den);
            km_scalar_mul(num, den, t);
            km_scalar_mul(t, v[i].secret, t);
            km_scalar_add(secret, t, secret);
        }
        if (!km_pubkey_xonly(secret, pub) || memcmp(pub, v[0].group, 32) != 0) {
            km_error_plain(st, KM_ERR_PUBKEY_MISMATCH);
        } else {
            char *nsec = km_bech32_encode("nsec", secret, 32);
            out = km_buf_str(nsec);
            memset(nsec, 0, strlen(nsec));
            free(nsec);
        }
        memset(secret, 0, 32);
    }
    for (size_t i = 0; i < n; i++)
        share_clear(&v[i]);
    free(v);
    free_strs(texts, n);
    return out;
}

/* Backups: every share (metadata and stored data), encrypted under the passphrase.
 * File: "KEEPBAK1", salt (16), PBKDF2 rounds (u32), ciphertext, HMAC tag (32). The keystream is
 * HMAC-SHA256(enc key, salt || counter); the tag covers everything before it. */

#define BACKUP_MIN_PASSPHRASE 12
#define BACKUP_ROUNDS 50000

uint32_t uniffi_keep_mobile_fn_func_backup_min_passphrase_length(RustCallStatus *st)
{
    (void)st;
    return BACKUP_MIN_PASSPHRASE;
}

static void backup_keys(const char *pass, const uint8_t *salt, uint32_t rounds, uint8_t enc[32], uint8_t mac[32])
{
    uint8_t key[32];
    km_pbkdf2_sha256(pass, salt, 16, rounds, key);
    km_hmac_sha256(key, 32, (const uint8_t *)"enc", 3, enc);
    km_hmac_sha256(key, 32, (const uint8_t *)"mac", 3, mac);
    memset(key, 0, 32);
}

static void keystream_xor(const uint8_t enc[32], const uint8_t salt[16], uint8_t *data, size_t len)
{
    uint8_t in[20], block[32];
    memcpy(in, salt, 16);
    for (size_t off = 0, ctr = 0; off < len; off += 32, ctr++) {
        in[16] = (uint8_t)(ctr >> 24);
        in[17] = (uint8_t)(ctr >> 16);
        in[18] = (uint8_t)(ctr >> 8);
        in[19] = (uint8_t)ctr;
        km_hmac_sha256(enc, 32, in, 20, block);
        for (size_t i = 0; i < 32 && off + i < len; i++)
            data[off + i] ^= block[i];
    }
}

/* The active share's secret as an ncryptsec under the pin: the stand-in's own spelling, not NIP-49's
 * scrypt and XChaCha20-Poly1305. bech32 "ncryptsec" over version 2, salt (16), the secret XORed
 * with the backup's keystream (PBKDF2 keys of the pin) and a 16-byte HMAC tag over what precedes it */

#define NCRYPTSEC_ROUNDS 50000

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_export_ncryptsec(uint64_t h, RustBuffer pin, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    KmReader r = km_reader(pin);
    size_t n;
    uint8_t *bytes = km_r_bytes(&r, &n);
    Share s = { 0 };
    RustBuffer out = { 0 };
    int rc = active_share(km, &s, st);
    if (rc == 1) {
        km_error(st, KM_ERR_STORAGE_NOT_FOUND, "no active share");
    } else if (rc == 0) {
        uint8_t p[1 + 16 + 32 + 16], enc[32], mac[32];
        p[0] = 2;
        km_random(p + 1, 16);
        backup_keys((const char *)bytes, p + 1, NCRYPTSEC_ROUNDS, enc, mac);
        memcpy(p + 17, s.secret, 32);
        keystream_xor(enc, p + 1, p + 17, 32);
        km_hmac_sha256(mac, 32, p, 49, enc);
        memcpy(p + 49, enc, 16);
        char *text = km_bech32_encode("ncryptsec", p, sizeof p);
        out = km_buf_str(text);
        free(text);
        memset(mac, 0, 32);
    }
    memset(s.secret, 0, 32);
    share_clear(&s);
    memset(bytes, 0, n);
    free(bytes);
    km_buf_free(pin);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_create_backup(uint64_t h, RustBuffer passphrase, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *pass = km_take_str(passphrase);
    Share *v;
    size_t n;
    RustBuffer out = { 0 };
    if (strlen(pass) < BACKUP_MIN_PASSPHRASE) {
        km_error(st, KM_ERR_BACKUP, "passphrase too short");
    } else if (ss_list(km, &v, &n, st) == 0) {
        KmWriter p = { 0 };
        uint32_t count = 0;
        km_w_u64(&p, (uint64_t)time(NULL));
        km_w_u32(&p, 0);
        int failed = 0;
        for (size_t i = 0; i < n && !failed; i++) {
            int rc = ss_load(km, &v[i], st);
            if (rc < 0)
                failed = 1;
            if (rc != 0)
                continue;
            write_metadata(&p, &v[i]);
            RustBuffer data = share_data(&v[i]);
            km_w_bytes(&p, data.data, (size_t)data.len);
            km_buf_free(data);
            count++;
        }
        p.data[8] = count >> 24;
        p.data[9] = count >> 16;
        p.data[10] = count >> 8;
        p.data[11] = count;
        if (!failed && count == 0)
            km_error(st, KM_ERR_BACKUP, "no share to back up");
        if (!failed && count) {
            uint8_t salt[16], enc[32], mac[32], tag[32];
            km_random(salt, 16);
            backup_keys(pass, salt, BACKUP_ROUNDS, enc, mac);
            keystream_xor(enc, salt, p.data, p.len);
            KmWriter f = { 0 };
            km_w_bytes(&f, "KEEPBAK1", 8);
            km_w_bytes(&f, salt, 16);
            km_w_u32(&f, BACKUP_ROUNDS);
            km_w_bytes(&f, p.data, p.len);
            km_hmac_sha256(mac, 32, f.data, f.len, tag);
            km_w_bytes(&f, tag, 32);
            KmWriter o = { 0 };
            km_w_strn(&o, f.data, f.len);
            out = km_w_done(&o);
            free(f.data);
            memset(enc, 0, 32);
            memset(mac, 0, 32);
        }
        memset(p.data, 0, p.len);
        free(p.data);
        shares_free(v, n);
    }
    memset(pass, 0, strlen(pass));
    free(pass);
    km_obj_free(h);
    return out;
}

/* Opens a backup: the shares it holds and when it was made; 0 with st set on failure */
static int backup_open(RustBuffer file, const char *pass, Share **shares, size_t *count, uint64_t *created, size_t *size, RustCallStatus *st)
{
    KmReader fr = km_reader(file);
    size_t n;
    uint8_t *f = km_r_bytes(&fr, &n);
    *shares = NULL;
    *count = 0;
    *size = n;
    if (n < 8 + 16 + 4 + 32 || memcmp(f, "KEEPBAK1", 8) != 0) {
        free(f);
        km_error(st, KM_ERR_BACKUP, "not a backup");
        return 0;
    }
    uint32_t rounds = (uint32_t)f[24] << 24 | (uint32_t)f[25] << 16 | (uint32_t)f[26] << 8 | f[27];
    uint8_t enc[32], mac[32], tag[32];
    uint8_t d = 0;
    backup_keys(pass, f + 8, rounds ? rounds : 1, enc, mac);
    km_hmac_sha256(mac, 32, f, n - 32, tag);
    for (int i = 0; i < 32; i++)
        d |= tag[i] ^ f[n - 32 + i];
    if (d) {
        free(f);
        km_error(st, KM_ERR_BACKUP, "wrong passphrase or damaged backup");
        return 0;
    }
    uint8_t *p = f + 28;
    size_t pl = n - 28 - 32;
    keystream_xor(enc, f + 8, p, pl);
    RustBuffer pb = { (int64_t)pl, (int64_t)pl, p };
    KmReader r = km_reader(pb);
    *created = km_r_u64(&r);
    uint32_t c = km_r_count(&r);
    Share *v = calloc(c ? c : 1, sizeof *v);
    size_t got = 0;
    for (uint32_t i = 0; i < c && r.ok; i++) {
        read_metadata(&r, &v[got]);
        size_t start = r.pos, dl;
        free(km_r_bytes(&r, &dl));
        RustBuffer data = { (int64_t)(r.pos - start), (int64_t)(r.pos - start), (uint8_t *)r.data + start };
        if (r.ok && read_share_data(data, &v[got]))
            got++;
        else
            share_clear(&v[got]);
    }
    memset(f, 0, n);
    free(f);
    memset(enc, 0, 32);
    if (!r.ok || got != c) {
        for (size_t i = 0; i < got; i++)
            share_clear(&v[i]);
        free(v);
        km_error(st, KM_ERR_BACKUP, "damaged backup");
        return 0;
    }
    *shares = v;
    *count = got;
    return 1;
}

static RustBuffer backup_info(Share *v, size_t n, uint64_t created, size_t size)
{
    size_t keys = 0;
    for (size_t i = 0; i < n; i++) {
        size_t j = 0;
        while (j < i && memcmp(v[j].group, v[i].group, 32) != 0)
            j++;
        keys += j == i;
    }
    KmWriter w = { 0 };
    time_t t = (time_t)created;
    struct tm tm;
    char when[40] = "";
    if (gmtime_r(&t, &tm))
        strftime(when, sizeof when, "%Y-%m-%dT%H:%M:%SZ", &tm);
    km_w_u32(&w, (uint32_t)keys);
    km_w_u32(&w, (uint32_t)n);
    km_w_u32(&w, 0);
    km_w_str(&w, when);
    km_w_u64(&w, size);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_verify_backup(uint64_t h, RustBuffer data, RustBuffer passphrase, RustCallStatus *st)
{
    char *pass = km_take_str(passphrase);
    Share *v;
    size_t n, size;
    uint64_t created;
    RustBuffer out = { 0 };
    if (backup_open(data, pass, &v, &n, &created, &size, st)) {
        out = backup_info(v, n, created, size);
        shares_free(v, n);
    }
    km_buf_free(data);
    memset(pass, 0, strlen(pass));
    free(pass);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_restore_backup(uint64_t h, RustBuffer data, RustBuffer passphrase, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *pass = km_take_str(passphrase);
    Share *v, *have;
    size_t n, size, m;
    uint64_t created;
    RustBuffer out = { 0 };
    if (!no_storage(st) && backup_open(data, pass, &v, &n, &created, &size, st)) {
        if (ss_list(km, &have, &m, st) == 0) {
            int failed = 0, active_failed;
            for (size_t i = 0; i < n && !failed; i++)
                if (!find_key(have, m, v[i].key))
                    failed = ss_store(km, &v[i], st) != 0;
            char *active = failed ? NULL : ss_active_key(km, st, &active_failed);
            if (!failed && !active_failed && !active && n)
                failed = ss_set_active(km, v[0].key, st) != 0;
            if (!failed && !active_failed)
                out = backup_info(v, n, created, size);
            free(active);
            shares_free(have, m);
        }
        shares_free(v, n);
    }
    km_buf_free(data);
    memset(pass, 0, strlen(pass));
    free(pass);
    km_obj_free(h);
    return out;
}

/* Unreadable and lost shares, judged by the storage's own probe */

enum { PROBE_LOADS = 1, PROBE_LOST = 2, PROBE_UNKNOWN = 3, PROBE_FAILED = 0 };

static int probe(KeepMobile *km, const char *key, int *readable)
{
    RustCallStatus cs = { 0 };
    RustBuffer out = { 0 };
    *readable = 0;
    SS->probe_share_by_key(km->storage, km_buf_str(key), &out, &cs);
    if (cs.code) {
        km_buf_free(cs.error_buf);
        return PROBE_FAILED;
    }
    KmReader r = km_reader(out);
    int tag = (int)km_r_u32(&r);
    if (tag == PROBE_LOADS) {
        size_t start = r.pos, n;
        free(km_r_bytes(&r, &n));
        RustBuffer data = { (int64_t)(r.pos - start), (int64_t)(r.pos - start), (uint8_t *)r.data + start };
        Share s = { 0 };
        *readable = r.ok && read_share_data(data, &s);
        memset(s.secret, 0, 32);
    }
    km_buf_free(out);
    return tag >= 1 && tag <= 3 ? tag : PROBE_FAILED;
}

/* Deletes key; *cleared tells whether it was the active share (then no share is active) */
static int drop_share(KeepMobile *km, const char *key, int *cleared, RustCallStatus *st)
{
    int failed;
    char *active = ss_active_key(km, st, &failed);
    *cleared = 0;
    if (failed || ss_delete(km, key, st)) {
        free(active);
        return -1;
    }
    if (active && strcmp(active, key) == 0) {
        *cleared = 1;
        if (ss_set_active(km, NULL, st)) {
            free(active);
            return -1;
        }
    }
    free(active);
    return 0;
}

static int has_string(RustBuffer list, const char *s)
{
    KmReader r = km_reader(list);
    size_t n;
    char **v = read_strings(&r, &n);
    int found = str_find(v, n, s) >= 0;
    free_strs(v, n);
    return found;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_remove_unreadable_share(uint64_t h, RustBuffer key_buf, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *key = km_take_str(key_buf);
    KmWriter w = { 0 };
    RustBuffer none = { 0 };
    if (no_storage(st)) {
        free(key);
        km_obj_free(h);
        return none;
    }
    RustCallStatus cs = { 0 };
    RustBuffer reg = { 0 }, quarantined = { 0 };
    SS->read_share_registry(km->storage, &reg, &cs);
    KmReader r = km_reader(reg);
    int known = 0;
    if (cs.code || km_r_u32(&r) != 1) {
        km_w_u32(&w, 6); /* RegistryUnavailable */
    } else {
        uint32_t n = km_r_u32(&r);
        for (uint32_t i = 0; i < n && r.ok; i++) {
            Share s = { 0 };
            read_metadata(&r, &s);
            known |= strcmp(s.key, key) == 0;
            share_clear(&s);
        }
        size_t m;
        char **unreadable = read_strings(&r, &m);
        known |= str_find(unreadable, m, key) >= 0;
        free_strs(unreadable, m);
        RustCallStatus qs = { 0 };
        SS->list_quarantined_share_keys(km->storage, &quarantined, &qs);
        int readable, cleared;
        int p = known ? probe(km, key, &readable) : PROBE_FAILED;
        if (!known)
            km_w_u32(&w, 5); /* Absent */
        else if (!qs.code && has_string(quarantined, key))
            km_w_u32(&w, 3); /* Recoverable: set aside, may come back */
        else if (p == PROBE_LOADS && readable)
            km_w_u32(&w, 2); /* Readable */
        else if (p == PROBE_UNKNOWN || p == PROBE_FAILED)
            km_w_u32(&w, 4); /* Unverified */
        else if (drop_share(km, key, &cleared, st) == 0) {
            km_w_u32(&w, 1);
            km_w_u8(&w, cleared ? 1 : 0);
        }
        if (qs.code)
            km_buf_free(qs.error_buf);
    }
    if (cs.code)
        km_buf_free(cs.error_buf);
    km_buf_free(reg);
    km_buf_free(quarantined);
    free(key);
    km_obj_free(h);
    if (st->code) {
        free(w.data);
        return none;
    }
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_discard_lost_share(uint64_t h, RustBuffer key_buf, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *key = km_take_str(key_buf);
    KmWriter w = { 0 };
    RustBuffer none = { 0 }, quarantined = { 0 };
    if (no_storage(st)) {
        free(key);
        km_obj_free(h);
        return none;
    }
    RustCallStatus cs = { 0 };
    SS->list_quarantined_share_keys(km->storage, &quarantined, &cs);
    if (check(&cs, st) == 0) {
        int readable, cleared;
        if (!has_string(quarantined, key)) {
            km_w_u32(&w, 4); /* NotSetAside */
        } else {
            int p = probe(km, key, &readable);
            if (p == PROBE_LOADS && readable)
                km_w_u32(&w, 2);
            else if (p == PROBE_UNKNOWN || p == PROBE_FAILED)
                km_w_u32(&w, 3);
            else if (drop_share(km, key, &cleared, st) == 0) {
                km_w_u32(&w, 1);
                km_w_u8(&w, cleared ? 1 : 0);
            }
        }
    }
    km_buf_free(quarantined);
    free(key);
    km_obj_free(h);
    if (st->code) {
        free(w.data);
        return none;
    }
    return km_w_done(&w);
}

/* A pending DKG share comes only from a DKG run with peers, so there is none to recover */
RustBuffer uniffi_keep_mobile_fn_method_keepmobile_recover_dkg_share(uint64_t h, RustBuffer password, RustCallStatus *st)
{
    RustBuffer none = { 0 };
    km_buf_free(password);
    km_error_plain(st, KM_ERR_STORAGE_NOT_FOUND);
    km_obj_free(h);
    return none;
}

/* The active share's secret, group key and threshold, for signing here; 0 when there is none */
int km_active_secret(uint64_t keep, uint8_t secret[32], uint8_t group[32], int *threshold)
{
    RustCallStatus ignored = { 0 };
    Share s = { 0 };
    int ok = active_share(km_of(keep), &s, &ignored) == 0;
    if (ok) {
        memcpy(secret, s.secret, 32);
        memcpy(group, s.group, 32);
        *threshold = s.threshold;
    }
    if (ignored.code)
        km_buf_free(ignored.error_buf);
    memset(s.secret, 0, 32);
    share_clear(&s);
    return ok;
}

/* Events approved ahead of signing, kept by the hash of their JSON */

void uniffi_keep_mobile_fn_method_keepmobile_pre_approve_nostr_event(uint64_t h, RustBuffer event_json, RustCallStatus *st)
{
    KeepMobile *km = km_of(h);
    char *json = km_take_str(event_json), *content = km_json_str(km_json_get(json, "content"));
    uint32_t kind;
    if (!km_json_uint(km_json_get(json, "kind"), &kind) || !content) {
        km_error(st, KM_ERR_INVALID_INPUT, "not a Nostr event");
    } else {
        uint8_t d[32];
        char hex[65];
        km_sha256((const uint8_t *)json, strlen(json), d);
        km_hex_encode(d, 32, hex);
        pthread_mutex_lock(&km->lock);
        str_add(&km->pre_approved, &km->pre_approved_count, hex);
        pthread_mutex_unlock(&km->lock);
    }
    free(content);
    free(json);
    km_obj_free(h);
}
