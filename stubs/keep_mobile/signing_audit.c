/*
 * Stand-in for the app's native core keep_mobile (not the real core): the signing audit log.
 * Entries are JSON objects kept through the app's SigningAuditStorage callbacks, each chained to
 * the one before by prev_hash and hash: SHA-256 over the previous hash and the entry's fields.
 * Only what the app's nip55_audit_log row keeps is stored and hashed (no caller name or reason),
 * with the decision as "allow" or "deny" like the app's own rows, so the chain verifies over the
 * stored entries.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "keep_mobile.h"

typedef struct {
    void (*free)(uint64_t handle);
    uint64_t (*clone)(uint64_t handle);
    void (*store_entry)(uint64_t h, RustBuffer json, void *out, RustCallStatus *st);
    void (*load_entries)(uint64_t h, RustBuffer limit, RustBuffer *out, RustCallStatus *st);
    void (*load_entries_page)(uint64_t h, uint32_t offset, uint32_t limit, RustBuffer filter, RustBuffer *out, RustCallStatus *st);
    void (*distinct_callers)(uint64_t h, RustBuffer *out, RustCallStatus *st);
    void (*load_last_entry)(uint64_t h, RustBuffer *out, RustCallStatus *st);
    void (*entry_count)(uint64_t h, uint32_t *out, RustCallStatus *st);
    void (*clear_entries)(uint64_t h, RustBuffer filter, void *out, RustCallStatus *st);
} AuditStorageVtable;

#define VT ((const AuditStorageVtable *)km_vt_signingauditstorage)

typedef struct {
    KmObject base;
    uint64_t storage;
} SigningAuditLog;

static void log_destroy(void *self)
{
    SigningAuditLog *l = self;
    if (l->storage && VT)
        VT->free(l->storage);
}

uint64_t uniffi_keep_mobile_fn_constructor_signingauditlog_new(uint64_t storage, RustCallStatus *st)
{
    (void)st;
    SigningAuditLog *l = km_obj_new(sizeof(SigningAuditLog), 7, log_destroy);
    l->storage = storage;
    return (uint64_t)(uintptr_t)l;
}

static SigningAuditLog *log_of(uint64_t h)
{
    return (SigningAuditLog *)(uintptr_t)h;
}

static int no_storage(RustCallStatus *st)
{
    if (VT)
        return 0;
    km_error(st, KM_ERR_STORAGE, "audit storage is not registered");
    return 1;
}

/* SigningRequestType and SigningDecision by their 1-based tags */
static const char *REQUEST_TYPES[] = { "CONNECT", "GET_PUBLIC_KEY", "SIGN_EVENT", "NIP04_ENCRYPT", "NIP04_DECRYPT",
    "NIP44_ENCRYPT", "NIP44_DECRYPT", "DISCONNECT", "KILL_SWITCH", "EXPORT_NCRYPTSEC", "EXPORT_SHARE",
    "NIP44_V3_ENCRYPT", "NIP44_V3_DECRYPT" };
static const char *DECISIONS[] = { "allow", "deny" };

static int tag_of(const char *s, const char **names, int n)
{
    for (int i = 0; s && i < n; i++)
        if (strcmp(s, names[i]) == 0)
            return i + 1;
    return 0;
}

static void json_string(KmWriter *w, const char *s)
{
    if (!s) {
        km_w_bytes(w, "null", 4);
        return;
    }
    km_w_u8(w, '"');
    for (; *s; s++) {
        unsigned char c = (unsigned char)*s;
        if (c == '"' || c == '\\') {
            km_w_u8(w, '\\');
            km_w_u8(w, c);
        } else if (c < 0x20) {
            char esc[8];
            snprintf(esc, sizeof esc, "\\u%04x", c);
            km_w_bytes(w, esc, 6);
        } else {
            km_w_u8(w, c);
        }
    }
    km_w_u8(w, '"');
}

static void json_key(KmWriter *w, const char *key, int first)
{
    if (!first)
        km_w_u8(w, ',');
    json_string(w, key);
    km_w_u8(w, ':');
}

typedef struct {
    int64_t timestamp;
    int request_type, decision, automatic, has_kind;
    uint32_t kind;
    char *caller, *caller_name, *reason;
    char prev_hash[65], hash[65];
} Entry;

static void entry_clear(Entry *e)
{
    free(e->caller);
    free(e->caller_name);
    free(e->reason);
}

static void entry_hash(const Entry *e, char out[65])
{
    KmWriter w = { 0 };
    uint8_t digest[32];
    km_w_str(&w, e->prev_hash);
    km_w_u64(&w, (uint64_t)e->timestamp);
    km_w_u32(&w, (uint32_t)e->request_type);
    km_w_u32(&w, (uint32_t)e->decision);
    km_w_u8(&w, e->automatic ? 1 : 0);
    km_w_str(&w, e->caller);
    km_w_u8(&w, e->has_kind ? 1 : 0);
    if (e->has_kind)
        km_w_u32(&w, e->kind);
    km_sha256(w.data, w.len, digest);
    free(w.data);
    km_hex_encode(digest, 32, out);
}

static char *entry_json(const Entry *e)
{
    KmWriter w = { 0 };
    char num[32];
    km_w_u8(&w, '{');
    json_key(&w, "timestamp", 1);
    km_w_bytes(&w, num, (size_t)snprintf(num, sizeof num, "%lld", (long long)e->timestamp));
    json_key(&w, "request_type", 0);
    json_string(&w, REQUEST_TYPES[e->request_type - 1]);
    json_key(&w, "decision", 0);
    json_string(&w, DECISIONS[e->decision - 1]);
    json_key(&w, "was_automatic", 0);
    km_w_bytes(&w, e->automatic ? "true" : "false", e->automatic ? 4 : 5);
    json_key(&w, "caller", 0);
    json_string(&w, e->caller);
    json_key(&w, "event_kind", 0);
    if (e->has_kind)
        km_w_bytes(&w, num, (size_t)snprintf(num, sizeof num, "%u", e->kind));
    else
        km_w_bytes(&w, "null", 4);
    json_key(&w, "prev_hash", 0);
    json_string(&w, e->prev_hash[0] ? e->prev_hash : NULL);
    json_key(&w, "hash", 0);
    json_string(&w, e->hash);
    km_w_u8(&w, '}');
    km_w_u8(&w, 0);
    return (char *)w.data;
}

static int entry_parse(const char *json, Entry *e)
{
    memset(e, 0, sizeof *e);
    const char *ts = km_json_get(json, "timestamp"), *auto_v = km_json_get(json, "was_automatic");
    char *type = km_json_str(km_json_get(json, "request_type")), *dec = km_json_str(km_json_get(json, "decision"));
    char *prev = km_json_str(km_json_get(json, "prev_hash")), *hash = km_json_str(km_json_get(json, "hash"));
    e->timestamp = ts ? strtoll(ts, NULL, 10) : 0;
    e->request_type = tag_of(type, REQUEST_TYPES, 13);
    e->decision = tag_of(dec, DECISIONS, 2);
    e->automatic = auto_v && strncmp(auto_v, "true", 4) == 0;
    e->caller = km_json_str(km_json_get(json, "caller"));
    e->caller_name = km_json_str(km_json_get(json, "caller_name"));
    e->reason = km_json_str(km_json_get(json, "reason"));
    e->has_kind = km_json_uint(km_json_get(json, "event_kind"), &e->kind);
    snprintf(e->prev_hash, sizeof e->prev_hash, "%s", prev ? prev : "");
    snprintf(e->hash, sizeof e->hash, "%s", hash ? hash : "");
    int ok = ts && e->request_type && e->decision && e->caller && hash;
    free(type);
    free(dec);
    free(prev);
    free(hash);
    return ok;
}

static void write_entry(KmWriter *w, const Entry *e)
{
    uint8_t prev[32] = { 0 }, hash[32] = { 0 };
    int has_prev = km_hex_decode(e->prev_hash, prev, 32), has_hash = km_hex_decode(e->hash, hash, 32);
    km_w_u64(w, (uint64_t)e->timestamp);
    km_w_u32(w, (uint32_t)e->request_type);
    km_w_u32(w, (uint32_t)e->decision);
    km_w_u8(w, e->automatic ? 1 : 0);
    km_w_str(w, e->caller);
    km_w_u8(w, e->caller_name ? 1 : 0);
    if (e->caller_name)
        km_w_str(w, e->caller_name);
    km_w_u8(w, e->has_kind ? 1 : 0);
    if (e->has_kind)
        km_w_u32(w, e->kind);
    km_w_u8(w, e->reason ? 1 : 0);
    if (e->reason)
        km_w_str(w, e->reason);
    km_w_strn(w, prev, has_prev ? 32 : 0);
    km_w_strn(w, hash, has_hash ? 32 : 0);
}

static char *r_opt(KmReader *r)
{
    return km_r_u8(r) ? km_r_str(r) : NULL;
}

void uniffi_keep_mobile_fn_method_signingauditlog_log_event(uint64_t h, RustBuffer request_type, RustBuffer decision, int8_t automatic,
    RustBuffer caller, RustBuffer caller_name, RustBuffer event_kind, RustBuffer reason, RustCallStatus *st)
{
    SigningAuditLog *l = log_of(h);
    KmReader tr = km_reader(request_type), dr = km_reader(decision), nr = km_reader(caller_name), kr = km_reader(event_kind),
             rr = km_reader(reason);
    Entry e = { 0 };
    e.request_type = (int)km_r_u32(&tr);
    e.decision = (int)km_r_u32(&dr);
    e.automatic = automatic != 0;
    e.caller = km_take_str(caller);
    e.caller_name = r_opt(&nr);
    e.has_kind = km_r_u8(&kr) != 0;
    e.kind = e.has_kind ? km_r_u32(&kr) : 0;
    e.reason = r_opt(&rr);
    km_buf_free(request_type);
    km_buf_free(decision);
    km_buf_free(caller_name);
    km_buf_free(event_kind);
    km_buf_free(reason);
    if (e.request_type < 1 || e.request_type > 13 || e.decision < 1 || e.decision > 2) {
        km_error(st, KM_ERR_INVALID_INPUT, "unknown request type or decision");
    } else if (!no_storage(st)) {
        RustCallStatus cs = { 0 };
        RustBuffer last = { 0 };
        VT->load_last_entry(l->storage, &last, &cs);
        if (cs.code) {
            *st = cs;
        } else {
            KmReader lr = km_reader(last);
            char *json = r_opt(&lr);
            Entry prev;
            if (json && entry_parse(json, &prev))
                memcpy(e.prev_hash, prev.hash, sizeof e.prev_hash);
            if (json)
                entry_clear(&prev);
            free(json);
            e.timestamp = (int64_t)time(NULL);
            entry_hash(&e, e.hash);
            char *out = entry_json(&e);
            VT->store_entry(l->storage, km_buf_str(out), NULL, &cs);
            if (cs.code)
                *st = cs;
            free(out);
        }
        km_buf_free(last);
    }
    entry_clear(&e);
    km_obj_free(h);
}

/* Turns a List<String> of JSON entries into a List<SigningAuditEntry> */
static RustBuffer entries_of(RustBuffer list)
{
    KmReader r = km_reader(list);
    uint32_t n = km_r_u32(&r), count = 0;
    KmWriter w = { 0 };
    km_w_u32(&w, 0);
    for (uint32_t i = 0; i < n && r.ok; i++) {
        char *json = km_r_str(&r);
        Entry e;
        if (entry_parse(json, &e)) {
            write_entry(&w, &e);
            count++;
        }
        entry_clear(&e);
        free(json);
    }
    w.data[0] = count >> 24;
    w.data[1] = count >> 16;
    w.data[2] = count >> 8;
    w.data[3] = count;
    km_buf_free(list);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_signingauditlog_get_entries(uint64_t h, uint32_t offset, uint32_t limit, RustBuffer filter, RustCallStatus *st)
{
    RustBuffer out = { 0 };
    if (no_storage(st)) {
        km_buf_free(filter);
    } else {
        RustCallStatus cs = { 0 };
        RustBuffer list = { 0 };
        VT->load_entries_page(log_of(h)->storage, offset, limit, filter, &list, &cs);
        if (cs.code)
            *st = cs;
        else
            out = entries_of(list);
    }
    km_obj_free(h);
    return out;
}

uint32_t uniffi_keep_mobile_fn_method_signingauditlog_get_entry_count(uint64_t h, RustCallStatus *st)
{
    uint32_t n = 0;
    if (!no_storage(st)) {
        RustCallStatus cs = { 0 };
        VT->entry_count(log_of(h)->storage, &n, &cs);
        if (cs.code)
            *st = cs;
    }
    km_obj_free(h);
    return n;
}

RustBuffer uniffi_keep_mobile_fn_method_signingauditlog_get_distinct_callers(uint64_t h, RustCallStatus *st)
{
    RustBuffer out = { 0 };
    if (!no_storage(st)) {
        RustCallStatus cs = { 0 };
        VT->distinct_callers(log_of(h)->storage, &out, &cs);
        if (cs.code)
            *st = cs;
    }
    km_obj_free(h);
    return out;
}

void uniffi_keep_mobile_fn_method_signingauditlog_clear_entries(uint64_t h, RustBuffer filter, RustCallStatus *st)
{
    if (no_storage(st)) {
        km_buf_free(filter);
    } else {
        RustCallStatus cs = { 0 };
        VT->clear_entries(log_of(h)->storage, filter, NULL, &cs);
        if (cs.code)
            *st = cs;
    }
    km_obj_free(h);
}

RustBuffer uniffi_keep_mobile_fn_method_signingauditlog_export_json(uint64_t h, RustCallStatus *st)
{
    RustBuffer out = { 0 };
    if (!no_storage(st)) {
        RustCallStatus cs = { 0 };
        RustBuffer list = { 0 };
        KmWriter none = { 0 };
        km_w_u8(&none, 0);
        VT->load_entries(log_of(h)->storage, km_w_done(&none), &list, &cs);
        if (cs.code) {
            *st = cs;
        } else {
            KmReader r = km_reader(list);
            uint32_t n = km_r_u32(&r);
            KmWriter w = { 0 };
            km_w_u8(&w, '[');
            for (uint32_t i = 0; i < n && r.ok; i++) {
                char *json = km_r_str(&r);
                if (i)
                    km_w_u8(&w, ',');
                km_w_bytes(&w, json, strlen(json));
                free(json);
            }
            km_w_u8(&w, ']');
            out = km_w_done(&w);
            km_buf_free(list);
        }
    }
    km_obj_free(h);
    return out;
}
