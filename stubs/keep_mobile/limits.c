/*
 * Stand-in for the app's native core keep_mobile (not the real core): signing policy store and
 * rate limiter through their storage callbacks; the NIP-46 rate limiter, the NIP-55 request rate
 * limiter and the NIP-55 nonce store kept in memory.
 */
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "keep_mobile.h"

typedef void (*KvFree)(uint64_t handle);
typedef void (*KvLoad)(uint64_t h, RustBuffer key, RustBuffer *out, RustCallStatus *st);
typedef void (*KvSave)(uint64_t h, RustBuffer key, RustBuffer value, int8_t *out, RustCallStatus *st);
typedef void (*KvRemove)(uint64_t h, RustBuffer key, int8_t *out, RustCallStatus *st);
typedef void (*KvClear)(uint64_t h, int8_t *out, RustCallStatus *st);

/* SignPolicySelectionStorage's vtable */
typedef struct {
    KvFree free;
    uint64_t (*clone)(uint64_t handle);
    KvLoad load;
    KvSave save;
    KvRemove remove;
} PolicyStorageVtable;

/* SigningRateLimiterStorage's vtable, in the bindings' slot order */
typedef struct {
    KvFree free;
    uint64_t (*clone)(uint64_t handle);
    KvClear clear;
    KvLoad load;
    KvRemove remove;
    KvSave save;
} LimiterStorageVtable;

/* A store over either vtable; a slot it lacks stays NULL */
typedef struct {
    KmObject base;
    uint64_t storage;
    int registered;
    KvFree free;
    KvLoad load;
    KvSave save;
    KvRemove remove;
    KvClear clear;
} KvObject;

static void kv_destroy(void *self)
{
    KvObject *o = self;
    if (o->registered && o->storage)
        o->free(o->storage);
}

static KvObject *kv_new(uint64_t storage)
{
    KvObject *o = km_obj_new(sizeof(KvObject), 2, kv_destroy);
    o->storage = storage;
    return o;
}

enum { KV_FOUND = 1, KV_ABSENT = 2, KV_UNAVAILABLE = 3 };

/* StorageRead: Found(value) / Absent / Unavailable; *value is set for Found */
static int kv_load(KvObject *o, const char *key, char **value)
{
    RustCallStatus cs = { 0 };
    RustBuffer out = { 0 };
    *value = NULL;
    if (!o->registered)
        return KV_UNAVAILABLE;
    o->load(o->storage, km_buf_str(key), &out, &cs);
    if (cs.code) {
        km_buf_free(cs.error_buf);
        return KV_UNAVAILABLE;
    }
    KmReader r = km_reader(out);
    int tag = (int)km_r_u32(&r);
    if (tag == KV_FOUND)
        *value = km_r_str(&r);
    km_buf_free(out);
    return r.ok && tag >= 1 && tag <= 3 ? tag : KV_UNAVAILABLE;
}

static int kv_save(KvObject *o, const char *key, const char *value)
{
    RustCallStatus cs = { 0 };
    int8_t ok = 0;
    if (!o->registered)
        return 0;
    o->save(o->storage, km_buf_str(key), km_buf_str(value), &ok, &cs);
    if (cs.code)
        km_buf_free(cs.error_buf);
    return !cs.code && ok;
}

static int kv_remove(KvObject *o, const char *key)
{
    RustCallStatus cs = { 0 };
    int8_t ok = 0;
    if (!o->registered)
        return 0;
    o->remove(o->storage, km_buf_str(key), &ok, &cs);
    if (cs.code)
        km_buf_free(cs.error_buf);
    return !cs.code && ok;
}

/* SignPolicyStore: the global selection under "global", overrides under "app:<app>:<operation>";
 * an override without operation ("app:<app>") is the legacy form, adopted by one operation,
 * which is recorded under "adopted:<app>". */

static const char *SELECTIONS[] = { "MANUAL", "BASIC", "AUTO" };

static int selection_of(const char *v)
{
    for (int i = 0; v && i < 3; i++)
        if (strcmp(v, SELECTIONS[i]) == 0)
            return i + 1;
    return 0;
}

static char *key_of(const char *prefix, const char *a, const char *b)
{
    size_t n = strlen(prefix) + strlen(a) + (b ? strlen(b) : 0) + 3;
    char *k = malloc(n);
    if (b)
        snprintf(k, n, "%s:%s:%s", prefix, a, b);
    else
        snprintf(k, n, "%s:%s", prefix, a);
    return k;
}

static int load_selection(KvObject *o, const char *key)
{
    char *v;
    int sel = kv_load(o, key, &v) == KV_FOUND ? selection_of(v) : 0;
    free(v);
    return sel;
}

static int global_selection(KvObject *o)
{
    int sel = load_selection(o, "global");
    return sel ? sel : 1; /* MANUAL until one is chosen */
}

static RustBuffer enum_buf(int tag)
{
    KmWriter w = { 0 };
    km_w_u32(&w, (uint32_t)tag);
    return km_w_done(&w);
}

uint64_t uniffi_keep_mobile_fn_constructor_signpolicystore_new(uint64_t storage, RustCallStatus *st)
{
    (void)st;
    const PolicyStorageVtable *vt = km_vt_signpolicyselectionstorage;
    KvObject *o = kv_new(storage);
    if (vt) {
        o->registered = 1;
        o->free = vt->free;
        o->load = vt->load;
        o->save = vt->save;
        o->remove = vt->remove;
    }
    return (uint64_t)(uintptr_t)o;
}

RustBuffer uniffi_keep_mobile_fn_method_signpolicystore_global_policy(uint64_t h, RustCallStatus *st)
{
    (void)st;
    RustBuffer out = enum_buf(global_selection((KvObject *)(uintptr_t)h));
    km_obj_free(h);
    return out;
}

int8_t uniffi_keep_mobile_fn_method_signpolicystore_set_global_policy(uint64_t h, RustBuffer policy, RustCallStatus *st)
{
    (void)st;
    KmReader r = km_reader(policy);
    uint32_t tag = km_r_u32(&r);
    km_buf_free(policy);
    int ok = tag >= 1 && tag <= 3 && kv_save((KvObject *)(uintptr_t)h, "global", SELECTIONS[tag - 1]);
    km_obj_free(h);
    return (int8_t)ok;
}

RustBuffer uniffi_keep_mobile_fn_method_signpolicystore_app_override(uint64_t h, RustBuffer app, RustBuffer operation, RustCallStatus *st)
{
    (void)st;
    char *a = km_take_str(app), *op = km_take_str(operation), *key = key_of("app", a, op);
    int sel = load_selection((KvObject *)(uintptr_t)h, key);
    KmWriter w = { 0 };
    km_w_u8(&w, sel ? 1 : 0);
    if (sel)
        km_w_u32(&w, (uint32_t)sel);
    free(a);
    free(op);
    free(key);
    km_obj_free(h);
    return km_w_done(&w);
}

int8_t uniffi_keep_mobile_fn_method_signpolicystore_set_app_override(uint64_t h, RustBuffer app, RustBuffer operation, RustBuffer policy, RustCallStatus *st)
{
    (void)st;
    KvObject *o = (KvObject *)(uintptr_t)h;
    char *a = km_take_str(app), *op = km_take_str(operation), *key = key_of("app", a, op);
    KmReader r = km_reader(policy);
    int ok;
    if (km_r_u8(&r)) {
        uint32_t tag = km_r_u32(&r);
        ok = tag >= 1 && tag <= 3 && kv_save(o, key, SELECTIONS[tag - 1]);
    } else {
        ok = kv_remove(o, key);
    }
    km_buf_free(policy);
    free(a);
    free(op);
    free(key);
    km_obj_free(h);
    return (int8_t)ok;
}

static int effective(KvObject *o, const char *app, const char *op)
{
    char *key = key_of("app", app, op);
    int sel = load_selection(o, key);
    free(key);
    return sel ? sel : global_selection(o);
}

RustBuffer uniffi_keep_mobile_fn_method_signpolicystore_effective_policy(uint64_t h, RustBuffer app, RustBuffer operation, RustCallStatus *st)
{
    (void)st;
    char *a = km_take_str(app), *op = km_take_str(operation);
    RustBuffer out = enum_buf(effective((KvObject *)(uintptr_t)h, a, op));
    free(a);
    free(op);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_signpolicystore_effective_policy_mode(uint64_t h, RustBuffer app, RustBuffer operation, RustCallStatus *st)
{
    (void)st;
    char *a = km_take_str(app), *op = km_take_str(operation);
    int sel = effective((KvObject *)(uintptr_t)h, a, op);
    free(a);
    free(op);
    km_obj_free(h);
    return enum_buf(sel == 1 ? 1 : 2); /* PolicyMode: MANUAL, AUTO */
}

int8_t uniffi_keep_mobile_fn_method_signpolicystore_adopted_by_another(uint64_t h, RustBuffer app, RustBuffer operation, RustCallStatus *st)
{
    (void)st;
    char *a = km_take_str(app), *op = km_take_str(operation), *key = key_of("adopted", a, NULL), *v;
    int other = kv_load((KvObject *)(uintptr_t)h, key, &v) == KV_FOUND && strcmp(v, op) != 0;
    free(v);
    free(a);
    free(op);
    free(key);
    km_obj_free(h);
    return (int8_t)other;
}

int8_t uniffi_keep_mobile_fn_method_signpolicystore_adopt_legacy_override(uint64_t h, RustBuffer app, RustBuffer operation, RustCallStatus *st)
{
    (void)st;
    KvObject *o = (KvObject *)(uintptr_t)h;
    char *a = km_take_str(app), *op = km_take_str(operation);
    char *legacy = key_of("app", a, NULL), *adopted = key_of("adopted", a, NULL), *key = key_of("app", a, op), *by;
    int sel = load_selection(o, legacy), adopted_ok = 0;
    int state = kv_load(o, adopted, &by);
    if (sel && state == KV_ABSENT && !load_selection(o, key))
        adopted_ok = kv_save(o, key, SELECTIONS[sel - 1]) && kv_save(o, adopted, op);
    free(by);
    free(a);
    free(op);
    free(legacy);
    free(adopted);
    free(key);
    km_obj_free(h);
    return (int8_t)adopted_ok;
}

/* SigningRateLimiter: per caller "<cooling-off until ms>;<ms>,<ms>,..." of the last day's
 * signatures, through its storage */

#define HOUR_MS 3600000ull
#define DAY_MS (24 * HOUR_MS)
#define RECENT_MS 60000ull
#define HOURLY_LIMIT 100
#define DAILY_LIMIT 500
#define RECENT_LIMIT 20
#define COOLING_OFF_MS (10 * 60000ull)

typedef struct {
    uint64_t until;
    uint64_t *times;
    size_t n;
} Usage;

static int parse_usage(const char *v, Usage *u)
{
    char *end;
    u->until = strtoull(v, &end, 10);
    if (*end != ';')
        return 0;
    u->times = malloc((strlen(v) / 2 + 1) * sizeof *u->times);
    u->n = 0;
    for (const char *p = end + 1; *p;) {
        u->times[u->n++] = strtoull(p, &end, 10);
        if (end == p || (*end && *end != ','))
            return 0;
        p = *end ? end + 1 : end;
    }
    return 1;
}

static char *format_usage(const Usage *u)
{
    char *s = malloc(24 * (u->n + 1) + 1);
    size_t k = (size_t)sprintf(s, "%llu;", (unsigned long long)u->until);
    for (size_t i = 0; i < u->n; i++)
        k += (size_t)sprintf(s + k, i ? ",%llu" : "%llu", (unsigned long long)u->times[i]);
    return s;
}

static uint32_t count_since(const Usage *u, uint64_t now, uint64_t span)
{
    uint32_t c = 0;
    for (size_t i = 0; i < u->n; i++)
        c += u->times[i] + span > now && u->times[i] <= now;
    return c;
}

uint64_t uniffi_keep_mobile_fn_constructor_signingratelimiter_new(uint64_t storage, RustCallStatus *st)
{
    (void)st;
    const LimiterStorageVtable *vt = km_vt_signingratelimiterstorage;
    KvObject *o = kv_new(storage);
    if (vt) {
        o->registered = 1;
        o->free = vt->free;
        o->load = vt->load;
        o->save = vt->save;
        o->remove = vt->remove;
        o->clear = vt->clear;
    }
    return (uint64_t)(uintptr_t)o;
}

/* Loads the caller's usage: KV_FOUND (also for absent: empty), KV_UNAVAILABLE, or 0 when unreadable */
static int load_usage(KvObject *o, const char *caller, Usage *u)
{
    char *v;
    int state = kv_load(o, caller, &v);
    memset(u, 0, sizeof *u);
    int rc = state == KV_UNAVAILABLE ? KV_UNAVAILABLE : state == KV_ABSENT ? KV_FOUND : parse_usage(v, u) ? KV_FOUND : 0;
    free(v);
    return rc;
}

RustBuffer uniffi_keep_mobile_fn_method_signingratelimiter_check_and_record(uint64_t h, RustBuffer method, uint64_t elapsed_ms, uint64_t now_ms, RustCallStatus *st)
{
    (void)st;
    (void)elapsed_ms;
    KvObject *o = (KvObject *)(uintptr_t)h;
    char *caller = km_take_str(method);
    Usage u;
    KmWriter w = { 0 };
    int state = load_usage(o, caller, &u);
    if (state == KV_UNAVAILABLE) {
        km_w_u32(&w, 6);
    } else if (state == 0) {
        km_w_u32(&w, 7);
        km_w_u64(&w, now_ms + HOUR_MS);
    } else if (u.until > now_ms) {
        km_w_u32(&w, 5);
        km_w_u64(&w, u.until);
    } else {
        /* keep the last day's entries only */
        size_t k = 0;
        for (size_t i = 0; i < u.n; i++)
            if (u.times[i] + DAY_MS > now_ms)
                u.times[k++] = u.times[i];
        u.n = k;
        uint32_t hourly = count_since(&u, now_ms, HOUR_MS), daily = count_since(&u, now_ms, DAY_MS);
        uint32_t recent = count_since(&u, now_ms, RECENT_MS);
        int decision = 1;
        if (hourly >= HOURLY_LIMIT)
            decision = 2;
        else if (daily >= DAILY_LIMIT)
            decision = 3;
        else if (recent >= RECENT_LIMIT)
            decision = 4;
        if (decision == 4)
            u.until = now_ms + COOLING_OFF_MS;
        if (decision == 1) {
            u.times = realloc(u.times, (u.n + 1) * sizeof *u.times);
            u.times[u.n++] = now_ms;
        }
        char *v = format_usage(&u);
        if (!kv_save(o, caller, v)) {
            km_w_u32(&w, 6);
        } else {
            km_w_u32(&w, (uint32_t)decision);
            if (decision == 1) {
                km_w_u32(&w, hourly + 1);
                km_w_u32(&w, daily + 1);
                km_w_u32(&w, recent + 1);
                km_w_u32(&w, HOURLY_LIMIT);
                km_w_u32(&w, DAILY_LIMIT);
            }
        }
        free(v);
    }
    free(u.times);
    free(caller);
    km_obj_free(h);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_signingratelimiter_get_usage_stats(uint64_t h, RustBuffer method, uint64_t elapsed_ms, uint64_t now_ms, RustCallStatus *st)
{
    (void)st;
    (void)elapsed_ms;
    char *caller = km_take_str(method);
    Usage u;
    int state = load_usage((KvObject *)(uintptr_t)h, caller, &u);
    KmWriter w = { 0 };
    km_w_u32(&w, state == KV_FOUND ? count_since(&u, now_ms, HOUR_MS) : 0);
    km_w_u32(&w, state == KV_FOUND ? count_since(&u, now_ms, DAY_MS) : 0);
    km_w_u32(&w, HOURLY_LIMIT);
    km_w_u32(&w, DAILY_LIMIT);
    km_w_u8(&w, state == KV_FOUND);
    free(u.times);
    free(caller);
    km_obj_free(h);
    return km_w_done(&w);
}

int8_t uniffi_keep_mobile_fn_method_signingratelimiter_clear_cooling_off(uint64_t h, RustBuffer method, RustCallStatus *st)
{
    (void)st;
    KvObject *o = (KvObject *)(uintptr_t)h;
    char *caller = km_take_str(method);
    Usage u;
    int cleared = 0;
    if (load_usage(o, caller, &u) == KV_FOUND && u.until) {
        u.until = 0;
        char *v = format_usage(&u);
        cleared = kv_save(o, caller, v);
        free(v);
    }
    free(u.times);
    free(caller);
    km_obj_free(h);
    return (int8_t)cleared;
}

void uniffi_keep_mobile_fn_method_signingratelimiter_clear_all(uint64_t h, RustCallStatus *st)
{
    (void)st;
    KvObject *o = (KvObject *)(uintptr_t)h;
    RustCallStatus cs = { 0 };
    int8_t ok = 0;
    if (o->registered)
        o->clear(o->storage, &ok, &cs);
    if (cs.code)
        km_buf_free(cs.error_buf);
    km_obj_free(h);
}

/* In-memory tables keyed by string, for the limiters and the nonce store */

typedef struct {
    char *key;
    char *value;
    uint64_t *times;
    size_t n;
    uint64_t at;
    uint32_t consecutive;
} Entry;

typedef struct {
    KmObject base;
    pthread_mutex_t lock;
    Entry *v;
    size_t n;
} Table;

static void table_destroy(void *self)
{
    Table *t = self;
    for (size_t i = 0; i < t->n; i++) {
        free(t->v[i].key);
        free(t->v[i].value);
        free(t->v[i].times);
    }
    free(t->v);
    pthread_mutex_destroy(&t->lock);
}

static uint64_t table_new(void)
{
    Table *t = km_obj_new(sizeof(Table), 3, table_destroy);
    pthread_mutex_init(&t->lock, NULL);
    return (uint64_t)(uintptr_t)t;
}

static Entry *table_get(Table *t, const char *key, int create)
{
    for (size_t i = 0; i < t->n; i++)
        if (strcmp(t->v[i].key, key) == 0)
            return &t->v[i];
    if (!create)
        return NULL;
    t->v = realloc(t->v, (t->n + 1) * sizeof *t->v);
    Entry *e = &t->v[t->n++];
    memset(e, 0, sizeof *e);
    e->key = strdup(key);
    return e;
}

static void table_drop(Table *t, Entry *e)
{
    free(e->key);
    free(e->value);
    free(e->times);
    *e = t->v[--t->n];
}

static void table_clear(Table *t)
{
    pthread_mutex_lock(&t->lock);
    while (t->n)
        table_drop(t, &t->v[0]);
    pthread_mutex_unlock(&t->lock);
}

/* Records now in e's window of span and returns how many fall inside it */
static size_t window_hit(Entry *e, uint64_t now, uint64_t span)
{
    size_t k = 0;
    for (size_t i = 0; i < e->n; i++)
        if (e->times[i] + span > now && e->times[i] <= now)
            e->times[k++] = e->times[i];
    e->times = realloc(e->times, (k + 1) * sizeof *e->times);
    e->times[k++] = now;
    e->n = k;
    return k;
}

/* NIP-46 bunker: per client pubkey, at most 30 requests a minute and 10 in a row without a reset */

uint64_t uniffi_keep_mobile_fn_constructor_nip46bunkerratelimiter_new(RustCallStatus *st)
{
    (void)st;
    return table_new();
}

int8_t uniffi_keep_mobile_fn_method_nip46bunkerratelimiter_is_rate_limited(uint64_t h, RustBuffer pubkey, uint64_t now_secs, RustCallStatus *st)
{
    (void)st;
    Table *t = (Table *)(uintptr_t)h;
    char *key = km_take_str(pubkey);
    pthread_mutex_lock(&t->lock);
    Entry *e = table_get(t, key, 1);
    size_t in_window = window_hit(e, now_secs, 60);
    e->consecutive++;
    int limited = in_window > 30 || e->consecutive > 10;
    pthread_mutex_unlock(&t->lock);
    free(key);
    km_obj_free(h);
    return (int8_t)limited;
}

void uniffi_keep_mobile_fn_method_nip46bunkerratelimiter_reset_consecutive(uint64_t h, RustBuffer pubkey, RustCallStatus *st)
{
    (void)st;
    Table *t = (Table *)(uintptr_t)h;
    char *key = km_take_str(pubkey);
    pthread_mutex_lock(&t->lock);
    Entry *e = table_get(t, key, 0);
    if (e)
        e->consecutive = 0;
    pthread_mutex_unlock(&t->lock);
    free(key);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_nip46bunkerratelimiter_clear(uint64_t h, RustCallStatus *st)
{
    (void)st;
    table_clear((Table *)(uintptr_t)h);
    km_obj_free(h);
}

/* NIP-55 requests: per key, allowed while at most 10 fall within a second (timestamps in ms) */

uint64_t uniffi_keep_mobile_fn_constructor_nip55requestratelimiter_new(RustCallStatus *st)
{
    (void)st;
    return table_new();
}

int8_t uniffi_keep_mobile_fn_method_nip55requestratelimiter_check(uint64_t h, RustBuffer key, uint64_t now_ms, RustCallStatus *st)
{
    (void)st;
    Table *t = (Table *)(uintptr_t)h;
    char *k = km_take_str(key);
    pthread_mutex_lock(&t->lock);
    int allowed = window_hit(table_get(t, k, 1), now_ms, 1000) <= 10;
    pthread_mutex_unlock(&t->lock);
    free(k);
    km_obj_free(h);
    return (int8_t)allowed;
}

/* NIP-55 nonces: a random nonce per generate, valid once for five minutes (timestamps in ms) */

#define NONCE_TTL_MS 300000ull

uint64_t uniffi_keep_mobile_fn_constructor_nip55noncestore_new(RustCallStatus *st)
{
    (void)st;
    return table_new();
}

RustBuffer uniffi_keep_mobile_fn_method_nip55noncestore_generate(uint64_t h, RustBuffer key, uint64_t now_ms, RustCallStatus *st)
{
    (void)st;
    Table *t = (Table *)(uintptr_t)h;
    char *payload = km_take_str(key), nonce[65];
    uint8_t raw[32];
    km_random(raw, sizeof raw);
    km_hex_encode(raw, sizeof raw, nonce);
    pthread_mutex_lock(&t->lock);
    Entry *e = table_get(t, nonce, 1);
    e->value = payload;
    e->at = now_ms;
    pthread_mutex_unlock(&t->lock);
    km_obj_free(h);
    return km_buf_str(nonce);
}

RustBuffer uniffi_keep_mobile_fn_method_nip55noncestore_consume(uint64_t h, RustBuffer nonce, uint64_t now_ms, RustCallStatus *st)
{
    (void)st;
    Table *t = (Table *)(uintptr_t)h;
    char *n = km_take_str(nonce);
    KmWriter w = { 0 };
    pthread_mutex_lock(&t->lock);
    Entry *e = table_get(t, n, 0);
    if (!e) {
        km_w_u32(&w, 2);
    } else if (e->at + NONCE_TTL_MS < now_ms) {
        km_w_u32(&w, 3);
        table_drop(t, e);
    } else {
        km_w_u32(&w, 1);
        km_w_str(&w, e->value);
        table_drop(t, e);
    }
    pthread_mutex_unlock(&t->lock);
    free(n);
    km_obj_free(h);
    return km_w_done(&w);
}

void uniffi_keep_mobile_fn_method_nip55noncestore_cleanup_expired(uint64_t h, uint64_t now_ms, RustCallStatus *st)
{
    (void)st;
    Table *t = (Table *)(uintptr_t)h;
    pthread_mutex_lock(&t->lock);
    for (size_t i = 0; i < t->n;)
        if (t->v[i].at + NONCE_TTL_MS < now_ms)
            table_drop(t, &t->v[i]);
        else
            i++;
    pthread_mutex_unlock(&t->lock);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_nip55noncestore_clear(uint64_t h, RustCallStatus *st)
{
    (void)st;
    table_clear((Table *)(uintptr_t)h);
    km_obj_free(h);
}
