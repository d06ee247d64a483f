/*
 * Stand-in for the app's native core keep_mobile (not the real core): SHA-256 and HMAC, the
 * NIP-55 audit hash chain and its verifier, and the storage MACs.
 *
 * An audit entry's hash is HMAC-SHA256(key, fields in wire format) in lower-case hex, over
 * previous hash (optional), request type, decision, event kind (optional), caller, timestamp,
 * was-automatic and request id (optional): the order of nip55AuditEntryHash's parameters
 * (previousHash, kind, eventId, eventKind, callerId, timestamp, allowed, detail).
 */
#include <stdlib.h>
#include <string.h>
#include "keep_mobile.h"

/* SHA-256 */

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2,
};

#define ROR(x, n) ((x) >> (n) | (x) << (32 - (n)))

static void block(uint32_t h[8], const uint8_t *p)
{
    uint32_t w[64], a[8];
    for (int i = 0; i < 16; i++)
        w[i] = (uint32_t)p[4 * i] << 24 | (uint32_t)p[4 * i + 1] << 16 | (uint32_t)p[4 * i + 2] << 8 | p[4 * i + 3];
    for (int i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ w[i - 15] >> 3;
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ w[i - 2] >> 10;
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    memcpy(a, h, sizeof a);
    for (int i = 0; i < 64; i++) {
        uint32_t t1 = a[7] + (ROR(a[4], 6) ^ ROR(a[4], 11) ^ ROR(a[4], 25)) + ((a[4] & a[5]) ^ (~a[4] & a[6])) + K[i] + w[i];
        uint32_t t2 = (ROR(a[0], 2) ^ ROR(a[0], 13) ^ ROR(a[0], 22)) + ((a[0] & a[1]) ^ (a[0] & a[2]) ^ (a[1] & a[2]));
        memmove(a + 1, a, 7 * sizeof *a);
        a[4] += t1;
        a[0] = t1 + t2;
    }
    for (int i = 0; i < 8; i++)
        h[i] += a[i];
}

void km_sha256(const uint8_t *data, size_t len, uint8_t out[32])
{
    uint32_t h[8] = { 0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19 };
    uint8_t tail[128] = { 0 };
    size_t full = len / 64 * 64, rest = len - full;
    for (size_t i = 0; i < full; i += 64)
        block(h, data + i);
    memcpy(tail, data + full, rest);
    tail[rest] = 0x80;
    size_t tl = rest < 56 ? 64 : 128;
    uint64_t bits = (uint64_t)len * 8;
    for (int i = 0; i < 8; i++)
        tail[tl - 1 - i] = (uint8_t)(bits >> (8 * i));
    for (size_t i = 0; i < tl; i += 64)
        block(h, tail + i);
    for (int i = 0; i < 8; i++) {
        out[4 * i] = h[i] >> 24;
        out[4 * i + 1] = h[i] >> 16;
        out[4 * i + 2] = h[i] >> 8;
        out[4 * i + 3] = h[i];
    }
}

void km_hmac_sha256(const uint8_t *key, size_t key_len, const uint8_t *data, size_t len, uint8_t out[32])
{
    uint8_t k[64] = { 0 }, inner[32];
    if (key_len > 64)
        km_sha256(key, key_len, k);
    else if (key_len)
        memcpy(k, key, key_len);
    uint8_t *buf = malloc(64 + (len > 32 ? len : 32));
    for (int i = 0; i < 64; i++)
        buf[i] = k[i] ^ 0x36;
    if (len)
        memcpy(buf + 64, data, len);
    km_sha256(buf, 64 + len, inner);
    for (int i = 0; i < 64; i++)
        buf[i] = k[i] ^ 0x5c;
    memcpy(buf + 64, inner, 32);
    km_sha256(buf, 96, out);
    free(buf);
}

/* PBKDF2-HMAC-SHA256, one block */
void km_pbkdf2_sha256(const char *pass, const uint8_t *salt, size_t salt_len, uint32_t rounds, uint8_t out[32])
{
    size_t pl = strlen(pass);
    uint8_t *s1 = malloc(salt_len + 4), u[32];
    memcpy(s1, salt, salt_len);
    s1[salt_len] = 0;
    s1[salt_len + 1] = 0;
    s1[salt_len + 2] = 0;
    s1[salt_len + 3] = 1;
    km_hmac_sha256((const uint8_t *)pass, pl, s1, salt_len + 4, u);
    memcpy(out, u, 32);
    for (uint32_t i = 1; i < rounds; i++) {
        km_hmac_sha256((const uint8_t *)pass, pl, u, 32, u);
        for (int j = 0; j < 32; j++)
            out[j] ^= u[j];
    }
    free(s1);
}

static int equal(const uint8_t *a, const uint8_t *b, size_t n)
{
    uint8_t d = 0;
    for (size_t i = 0; i < n; i++)
        d |= a[i] ^ b[i];
    return d == 0;
}

/* byte[] argument: i32 length, then the bytes */
static uint8_t *take_bytes(RustBuffer buf, size_t *len)
{
    KmReader r = km_reader(buf);
    uint8_t *b = km_r_bytes(&r, len);
    km_buf_free(buf);
    return b;
}

static RustBuffer bytes_buf(const uint8_t *b, size_t n)
{
    KmWriter w = { 0 };
    km_w_strn(&w, b, n);
    return km_w_done(&w);
}

static void w_opt_str(KmWriter *w, const char *s)
{
    km_w_u8(w, s ? 1 : 0);
    if (s)
        km_w_str(w, s);
}

/* The NIP-55 audit chain */

typedef struct {
    int64_t id, timestamp;
    char *caller, *request_type, *decision, *request_id, *previous_hash, *entry_hash;
    int has_kind;
    int32_t kind;
    int automatic;
} AuditEntry;

static char *r_opt_str(KmReader *r)
{
    return km_r_u8(r) ? km_r_str(r) : NULL;
}

static void read_entry(KmReader *r, AuditEntry *e)
{
    e->id = (int64_t)km_r_u64(r);
    e->timestamp = (int64_t)km_r_u64(r);
    e->caller = km_r_str(r);
    e->request_type = km_r_str(r);
    e->has_kind = km_r_u8(r) != 0;
    e->kind = e->has_kind ? (int32_t)km_r_u32(r) : 0;
    e->decision = km_r_str(r);
    e->automatic = km_r_u8(r) != 0;
    e->request_id = r_opt_str(r);
    e->previous_hash = r_opt_str(r);
    e->entry_hash = km_r_str(r);
}

static void entry_clear(AuditEntry *e)
{
    free(e->caller);
    free(e->request_type);
    free(e->decision);
    free(e->request_id);
    free(e->previous_hash);
    free(e->entry_hash);
}

static void entry_hash(const uint8_t *key, size_t key_len, const char *prev, const char *kind, const char *event_id,
    const int32_t *event_kind, const char *caller, int64_t timestamp, int allowed, const char *detail, char out[65])
{
    KmWriter w = { 0 };
    uint8_t mac[32];
    w_opt_str(&w, prev);
    km_w_str(&w, kind);
    km_w_str(&w, event_id);
    km_w_u8(&w, event_kind ? 1 : 0);
    if (event_kind)
        km_w_u32(&w, (uint32_t)*event_kind);
    km_w_str(&w, caller);
    km_w_u64(&w, (uint64_t)timestamp);
    km_w_u8(&w, allowed ? 1 : 0);
    w_opt_str(&w, detail);
    km_hmac_sha256(key, key_len, w.data, w.len, mac);
    free(w.data);
    km_hex_encode(mac, 32, out);
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_audit_entry_hash(RustBuffer previous_hash, RustBuffer kind, RustBuffer event_id, RustBuffer event_kind,
    RustBuffer caller_id, int64_t timestamp, int8_t allowed, RustBuffer detail, RustBuffer hmac_key, RustCallStatus *st)
{
    (void)st;
    KmReader pr = km_reader(previous_hash), kr = km_reader(event_kind), dr = km_reader(detail);
    char *prev = r_opt_str(&pr), *k = km_take_str(kind), *id = km_take_str(event_id), *caller = km_take_str(caller_id);
    char *det = r_opt_str(&dr), out[65];
    int has_kind = km_r_u8(&kr) != 0;
    int32_t ek = has_kind ? (int32_t)km_r_u32(&kr) : 0;
    size_t key_len;
    uint8_t *key = take_bytes(hmac_key, &key_len);
    entry_hash(key, key_len, prev, k, id, has_kind ? &ek : NULL, caller, timestamp, allowed, det, out);
    km_buf_free(previous_hash);
    km_buf_free(event_kind);
    km_buf_free(detail);
    free(prev);
    free(k);
    free(id);
    free(caller);
    free(det);
    free(key);
    return km_buf_str(out);
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_audit_tip_mac(uint64_t seq, RustBuffer head_hash, RustBuffer hmac_key, RustCallStatus *st)
{
    (void)st;
    KmReader hr = km_reader(head_hash);
    char *hash = r_opt_str(&hr), out[65];
    size_t key_len;
    uint8_t *key = take_bytes(hmac_key, &key_len), mac[32];
    KmWriter w = { 0 };
    km_w_str(&w, "tip");
    km_w_u64(&w, seq);
    w_opt_str(&w, hash);
    km_hmac_sha256(key, key_len, w.data, w.len, mac);
    km_hex_encode(mac, 32, out);
    free(w.data);
    km_buf_free(head_hash);
    free(hash);
    free(key);
    return km_buf_str(out);
}

/* Verifier state: status tag (1 valid, 3 truncated, 4 broken, 5 tampered) and entry id */
typedef struct {
    KmObject base;
    uint8_t *key;
    size_t key_len;
    char *last_hash;
    int64_t last_id;
    long fed;
    int status;
    int64_t status_id;
} Verifier;

static void verifier_feed(Verifier *v, AuditEntry *e)
{
    char expect[65];
    if (v->status != 1)
        return;
    int32_t kind = e->kind;
    int linked = v->fed == 0 ? e->previous_hash == NULL
        : e->previous_hash && v->last_hash && strcmp(e->previous_hash, v->last_hash) == 0;
    if (!linked) {
        v->status = v->fed == 0 ? 3 : 4;
        v->status_id = e->id;
    } else {
        entry_hash(v->key, v->key_len, e->previous_hash, e->request_type, e->decision, e->has_kind ? &kind : NULL,
            e->caller, e->timestamp, e->automatic, e->request_id, expect);
        if (strcmp(expect, e->entry_hash) != 0) {
            v->status = 5;
            v->status_id = e->id;
        }
    }
    free(v->last_hash);
    v->last_hash = strdup(e->entry_hash);
    v->last_id = e->id;
    v->fed++;
}

static void verifier_feed_list(Verifier *v, RustBuffer entries)
{
    KmReader r = km_reader(entries);
    uint32_t n = km_r_u32(&r);
    for (uint32_t i = 0; i < n && r.ok; i++) {
        AuditEntry e = { 0 };
        read_entry(&r, &e);
        if (r.ok)
            verifier_feed(v, &e);
        entry_clear(&e);
    }
    km_buf_free(entries);
}

static RustBuffer verifier_finish(Verifier *v, const char *expected_tip)
{
    KmWriter w = { 0 };
    if (v->status == 1 && expected_tip && (!v->last_hash || strcmp(expected_tip, v->last_hash) != 0)) {
        v->status = 3;
        v->status_id = v->last_id;
    }
    km_w_u32(&w, (uint32_t)v->status);
    if (v->status != 1)
        km_w_u64(&w, (uint64_t)v->status_id);
    return km_w_done(&w);
}

static void verifier_destroy(void *self)
{
    Verifier *v = self;
    free(v->key);
    free(v->last_hash);
}

static Verifier *verifier_new(RustBuffer key)
{
    Verifier *v = km_obj_new(sizeof(Verifier), 4, verifier_destroy);
    v->key = take_bytes(key, &v->key_len);
    v->status = 1;
    return v;
}

uint64_t uniffi_keep_mobile_fn_constructor_nip55auditchainverifier_new(RustBuffer key, RustCallStatus *st)
{
    (void)st;
    return (uint64_t)(uintptr_t)verifier_new(key);
}

void uniffi_keep_mobile_fn_method_nip55auditchainverifier_feed(uint64_t h, RustBuffer entries, RustCallStatus *st)
{
    (void)st;
    verifier_feed_list((Verifier *)(uintptr_t)h, entries);
    km_obj_free(h);
}

RustBuffer uniffi_keep_mobile_fn_method_nip55auditchainverifier_finish(uint64_t h, RustBuffer expected, RustCallStatus *st)
{
    (void)st;
    KmReader r = km_reader(expected);
    char *tip = r_opt_str(&r);
    RustBuffer out = verifier_finish((Verifier *)(uintptr_t)h, tip);
    free(tip);
    km_buf_free(expected);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_verify_audit_chain_with_tip(RustBuffer entries, RustBuffer key, RustBuffer expected, RustCallStatus *st)
{
    (void)st;
    Verifier *v = verifier_new(key);
    KmReader r = km_reader(expected);
    char *tip = r_opt_str(&r);
    verifier_feed_list(v, entries);
    RustBuffer out = verifier_finish(v, tip);
    free(tip);
    km_buf_free(expected);
    km_obj_free((uint64_t)(uintptr_t)v);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_verify_audit_chain(RustBuffer entries, RustBuffer key, RustCallStatus *st)
{
    (void)st;
    Verifier *v = verifier_new(key);
    verifier_feed_list(v, entries);
    RustBuffer out = verifier_finish(v, NULL);
    km_obj_free((uint64_t)(uintptr_t)v);
    return out;
}

/* Storage MACs: an entry's over its storage key and JSON, the tip's over every entry's key and MAC */

static void entry_mac(const uint8_t *key, size_t key_len, const char *pubkey, const uint8_t *json, size_t json_len, uint8_t out[32])
{
    KmWriter w = { 0 };
    km_w_str(&w, pubkey);
    km_w_strn(&w, json, json_len);
    km_hmac_sha256(key, key_len, w.data, w.len, out);
    free(w.data);
}

static void tip_mac(const uint8_t *key, size_t key_len, RustBuffer entries, uint8_t out[32])
{
    KmReader r = km_reader(entries);
    KmWriter w = { 0 };
    uint32_t n = km_r_u32(&r);
    km_w_u32(&w, n);
    for (uint32_t i = 0; i < n && r.ok; i++) {
        size_t kl, ml;
        uint8_t *k = km_r_bytes(&r, &kl), *m = km_r_bytes(&r, &ml);
        km_w_strn(&w, k, kl);
        km_w_strn(&w, m, ml);
        free(k);
        free(m);
    }
    km_hmac_sha256(key, key_len, w.data, w.len, out);
    free(w.data);
    km_buf_free(entries);
}

RustBuffer uniffi_keep_mobile_fn_func_storage_entry_mac(RustBuffer hmac_key, RustBuffer pubkey_hex, RustBuffer entry_json, RustCallStatus *st)
{
    (void)st;
    size_t kl, jl;
    uint8_t *key = take_bytes(hmac_key, &kl), *json = take_bytes(entry_json, &jl), mac[32];
    char *pk = km_take_str(pubkey_hex);
    entry_mac(key, kl, pk, json, jl, mac);
    free(key);
    free(json);
    free(pk);
    return bytes_buf(mac, 32);
}

int8_t uniffi_keep_mobile_fn_func_storage_verify_entry_mac(RustBuffer hmac_key, RustBuffer pubkey_hex, RustBuffer entry_json, RustBuffer expected, RustCallStatus *st)
{
    (void)st;
    size_t kl, jl, el;
    uint8_t *key = take_bytes(hmac_key, &kl), *json = take_bytes(entry_json, &jl), *exp = take_bytes(expected, &el), mac[32];
    char *pk = km_take_str(pubkey_hex);
    entry_mac(key, kl, pk, json, jl, mac);
    int ok = el == 32 && equal(mac, exp, 32);
    free(key);
    free(json);
    free(exp);
    free(pk);
    return (int8_t)ok;
}

RustBuffer uniffi_keep_mobile_fn_func_storage_tip_mac(RustBuffer hmac_key, RustBuffer entries, RustCallStatus *st)
{
    (void)st;
    size_t kl;
    uint8_t *key = take_bytes(hmac_key, &kl), mac[32];
    tip_mac(key, kl, entries, mac);
    free(key);
    return bytes_buf(mac, 32);
}

int8_t uniffi_keep_mobile_fn_func_storage_verify_tip_mac(RustBuffer hmac_key, RustBuffer entries, RustBuffer expected, RustCallStatus *st)
{
    (void)st;
    size_t kl, el;
    uint8_t *key = take_bytes(hmac_key, &kl), *exp = take_bytes(expected, &el), mac[32];
    tip_mac(key, kl, entries, mac);
    int ok = el == 32 && equal(mac, exp, 32);
    free(key);
    free(exp);
    return (int8_t)ok;
}

/* BIP-340 Schnorr signatures */

static void tagged_hash(const char *tag, const uint8_t *a, size_t al, const uint8_t *b, size_t bl, const uint8_t *c, size_t cl, uint8_t out[32])
{
    uint8_t th[32];
    km_sha256((const uint8_t *)tag, strlen(tag), th);
    uint8_t *buf = malloc(64 + al + bl + cl);
    memcpy(buf, th, 32);
    memcpy(buf + 32, th, 32);
    memcpy(buf + 64, a, al);
    if (bl)
        memcpy(buf + 64 + al, b, bl);
    if (cl)
        memcpy(buf + 64 + al + bl, c, cl);
    km_sha256(buf, 64 + al + bl + cl, out);
    free(buf);
}

int km_schnorr_sign(const uint8_t secret[32], const uint8_t msg[32], uint8_t sig[64])
{
    uint8_t d[32], px[32], rx[32], aux[32], t[32], k[32], e[32], zero[32] = { 0 }, h[32];
    int odd;
    if (!km_point_mul(secret, px, &odd))
        return 0;
    if (odd)
        km_scalar_sub(zero, secret, d);
    else
        memcpy(d, secret, 32);
    km_random(aux, 32);
    tagged_hash("BIP0340/aux", aux, 32, NULL, 0, NULL, 0, h);
    for (int i = 0; i < 32; i++)
        t[i] = d[i] ^ h[i];
    tagged_hash("BIP0340/nonce", t, 32, px, 32, msg, 32, h);
    km_scalar_reduce(h, k);
    if (!km_point_mul(k, rx, &odd))
        return 0;
    if (odd)
        km_scalar_sub(zero, k, k);
    tagged_hash("BIP0340/challenge", rx, 32, px, 32, msg, 32, h);
    km_scalar_reduce(h, e);
    km_scalar_mul(e, d, e);
    km_scalar_add(k, e, e);
    memcpy(sig, rx, 32);
    memcpy(sig + 32, e, 32);
    memset(d, 0, 32);
    memset(k, 0, 32);
    memset(t, 0, 32);
    return 1;
}
