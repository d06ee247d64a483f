/*
 * Stand-in for the app's native core keep_mobile (not the real core): the parts that work with
 * other devices. The approver handler keeps its own state (running, frozen) and computes its
 * digests; pairing and sending need the approver device, wallet descriptors need the share's
 * peers, and with none reachable those calls fail with NetworkException. Mnemonic accounts are
 * not part of this stand-in (NotSupported). Animated QR frames split and join a payload.
 */
#include <ctype.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "keep_mobile.h"

static void release_foreign(const void *vt, uint64_t handle)
{
    if (handle && vt)
        ((const KmVtableHead *)vt)->free(handle);
}

static void no_peer(RustCallStatus *st)
{
    km_error(st, KM_ERR_NETWORK, "no peer reachable");
}

/* Approver handler */

typedef struct {
    KmObject base;
    pthread_mutex_t lock;
    uint64_t keep;
    uint64_t callbacks;
    int running, all_frozen;
} Approver;

static void approver_destroy(void *self)
{
    Approver *a = self;
    release_foreign(km_vt_approvercallbacks, a->callbacks);
    km_obj_free(a->keep);
    pthread_mutex_destroy(&a->lock);
}

static Approver *approver_of(uint64_t h)
{
    return (Approver *)(uintptr_t)h;
}

uint64_t uniffi_keep_mobile_fn_constructor_approverhandler_new(uint64_t keep, RustCallStatus *st)
{
    (void)st;
    Approver *a = km_obj_new(sizeof(Approver), 8, approver_destroy);
    pthread_mutex_init(&a->lock, NULL);
    a->keep = keep;
    return (uint64_t)(uintptr_t)a;
}

void uniffi_keep_mobile_fn_method_approverhandler_start(uint64_t h, uint64_t callbacks, RustCallStatus *st)
{
    Approver *a = approver_of(h);
    (void)st;
    pthread_mutex_lock(&a->lock);
    uint64_t old = a->callbacks;
    a->callbacks = callbacks;
    a->running = 1;
    pthread_mutex_unlock(&a->lock);
    release_foreign(km_vt_approvercallbacks, old);
    km_obj_free(h);
}

static void approver_stop(Approver *a)
{
    pthread_mutex_lock(&a->lock);
    uint64_t old = a->callbacks;
    a->callbacks = 0;
    a->running = 0;
    pthread_mutex_unlock(&a->lock);
    release_foreign(km_vt_approvercallbacks, old);
}

void uniffi_keep_mobile_fn_method_approverhandler_stop(uint64_t h, RustCallStatus *st)
{
    (void)st;
    approver_stop(approver_of(h));
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_approverhandler_shutdown(uint64_t h, RustCallStatus *st)
{
    (void)st;
    approver_stop(approver_of(h));
    km_obj_free(h);
}

/* Nothing is paired without the approver device, so forgetting leaves nothing behind */
void uniffi_keep_mobile_fn_method_approverhandler_forget(uint64_t h, RustCallStatus *st)
{
    Approver *a = approver_of(h);
    (void)st;
    pthread_mutex_lock(&a->lock);
    a->all_frozen = 0;
    pthread_mutex_unlock(&a->lock);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_approverhandler_freeze(uint64_t h, RustBuffer reason, RustCallStatus *st)
{
    Approver *a = approver_of(h);
    (void)st;
    km_buf_free(reason);
    pthread_mutex_lock(&a->lock);
    a->all_frozen = 1;
    pthread_mutex_unlock(&a->lock);
    km_obj_free(h);
}

RustBuffer uniffi_keep_mobile_fn_method_approverhandler_status(uint64_t h, RustCallStatus *st)
{
    Approver *a = approver_of(h);
    KmWriter w = { 0 };
    (void)st;
    pthread_mutex_lock(&a->lock);
    km_w_u8(&w, 0);               /* paired */
    km_w_u8(&w, 0);               /* pairing */
    km_w_u8(&w, a->running ? 1 : 0);
    km_w_u8(&w, 0);               /* label */
    km_w_u8(&w, 0);               /* fingerprint */
    km_w_u32(&w, 0);              /* relays */
    km_w_u8(&w, 0);               /* last error */
    km_w_u8(&w, 0);               /* epoch */
    km_w_u8(&w, a->all_frozen ? 1 : 0);
    km_w_u32(&w, 0);              /* frozen credentials */
    km_w_u8(&w, 0);               /* silent */
    km_w_u32(&w, 0);              /* alerts */
    km_w_u64(&w, 0);              /* alerts dropped */
    pthread_mutex_unlock(&a->lock);
    km_obj_free(h);
    return km_w_done(&w);
}

void uniffi_keep_mobile_fn_method_approverhandler_acknowledge_alerts(uint64_t h, uint64_t up_to, RustCallStatus *st)
{
    (void)st;
    (void)up_to;
    km_obj_free(h);
}

static RustBuffer digest_of(const char *domain, const char *id, int with_flag, int flag)
{
    KmWriter w = { 0 }, o = { 0 };
    uint8_t d[32];
    km_w_str(&w, domain);
    km_w_str(&w, id);
    if (with_flag)
        km_w_u8(&w, flag ? 1 : 0);
    km_sha256(w.data, w.len, d);
    free(w.data);
    km_w_strn(&o, d, 32);
    return km_w_done(&o);
}

RustBuffer uniffi_keep_mobile_fn_method_approverhandler_decision_digest(uint64_t h, RustBuffer request_id, int8_t approved, RustCallStatus *st)
{
    (void)st;
    char *id = km_take_str(request_id);
    RustBuffer out = digest_of("keep-approver-decision", id, 1, approved);
    free(id);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_approverhandler_unfreeze_digest(uint64_t h, RustBuffer request_id, RustCallStatus *st)
{
    (void)st;
    char *id = km_take_str(request_id);
    RustBuffer out = digest_of("keep-approver-unfreeze", id, 0, 0);
    free(id);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_approverhandler_pairing_attestation_challenge(uint64_t h, RustBuffer pairing_id, RustCallStatus *st)
{
    (void)st;
    char *id = km_take_str(pairing_id);
    RustBuffer out = digest_of("keep-approver-pairing", id, 0, 0);
    free(id);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_approverhandler_begin_pairing(uint64_t h, RustBuffer name, RustBuffer challenge, RustBuffer node, RustCallStatus *st)
{
    RustBuffer none = { 0 };
    km_buf_free(name);
    km_buf_free(challenge);
    km_buf_free(node);
    no_peer(st);
    km_obj_free(h);
    return none;
}

void uniffi_keep_mobile_fn_method_approverhandler_finish_pairing(uint64_t h, RustBuffer msg, RustBuffer keys, uint64_t callbacks, RustCallStatus *st)
{
    km_buf_free(msg);
    km_buf_free(keys);
    release_foreign(km_vt_approvercallbacks, callbacks);
    no_peer(st);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_approverhandler_send_unfreeze(uint64_t h, RustBuffer share, RustBuffer jws, RustCallStatus *st)
{
    km_buf_free(share);
    km_buf_free(jws);
    no_peer(st);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_approverhandler_send_decision(uint64_t h, RustBuffer request_id, int8_t approved, RustBuffer jws, RustCallStatus *st)
{
    (void)approved;
    km_buf_free(request_id);
    km_buf_free(jws);
    no_peer(st);
    km_obj_free(h);
}

/* Wallet descriptors are agreed with the share's peers */

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_propose(uint64_t h, RustBuffer network, RustBuffer tiers, RustCallStatus *st)
{
    RustBuffer none = { 0 };
    km_buf_free(network);
    km_buf_free(tiers);
    no_peer(st);
    km_obj_free(h);
    return none;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_propose_with_timeout(uint64_t h, RustBuffer network, RustBuffer tiers, RustBuffer timeout, RustCallStatus *st)
{
    km_buf_free(timeout);
    return uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_propose(h, network, tiers, st);
}

void uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_approve_contribution(uint64_t h, RustBuffer id, RustCallStatus *st)
{
    km_buf_free(id);
    no_peer(st);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_wallet_announce_xpubs(uint64_t h, RustBuffer xpubs, RustCallStatus *st)
{
    km_buf_free(xpubs);
    no_peer(st);
    km_obj_free(h);
}

/* No descriptor is ever agreed here, so none is found */
static void not_found(uint64_t h, RustBuffer id, RustCallStatus *st)
{
    km_buf_free(id);
    km_error_plain(st, KM_ERR_STORAGE_NOT_FOUND);
    km_obj_free(h);
}

/* Cancelling drops the session; with no peer none is left running here */
void uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_cancel(uint64_t h, RustBuffer id, RustCallStatus *st)
{
    (void)st;
    km_buf_free(id);
    km_obj_free(h);
}

void uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_delete(uint64_t h, RustBuffer id, RustCallStatus *st)
{
    not_found(h, id, st);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_export(uint64_t h, RustBuffer id, RustBuffer format, RustCallStatus *st)
{
    RustBuffer none = { 0 };
    km_buf_free(format);
    not_found(h, id, st);
    return none;
}

/* ... and the list of agreed descriptors is empty */
RustBuffer uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_list(uint64_t h, RustCallStatus *st)
{
    KmWriter w = { 0 };
    (void)st;
    km_w_u32(&w, 0);
    km_obj_free(h);
    return km_w_done(&w);
}

void uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_set_callbacks(uint64_t h, uint64_t callbacks, RustCallStatus *st)
{
    (void)st;
    release_foreign(km_vt_descriptorcallbacks, callbacks);
    km_obj_free(h);
}

/* Mnemonic accounts. The stand-in's words are not BIP-39's list: each word spells 11 bits as
 * consonant, vowel, consonant, vowel (16 x 4 x 16 x 2); 12 words hold 128 random bits and a 4-bit
 * check (the first bits of their SHA-256), as BIP-39 lays them out. The words of a stored
 * account are not kept. */

static void no_mnemonic(RustCallStatus *st)
{
    km_error(st, KM_ERR_NOT_SUPPORTED, "this stand-in keeps no seed words");
}

static const char MN_CONS[] = "bdfghjklmnprstvz", MN_VOW[] = "aeiou";

/* The word for an 11-bit value, into out (5 bytes) */
static void mn_word(unsigned v, char *out)
{
    out[0] = MN_CONS[v >> 7 & 15];
    out[1] = MN_VOW[v >> 5 & 3];
    out[2] = MN_CONS[v >> 1 & 15];
    out[3] = MN_VOW[(v & 1) ? 4 : 0];
    out[4] = 0;
}

/* The 11-bit value a word spells, or -1 */
static int mn_value(const char *w, size_t n)
{
    const char *c0, *v1, *c2;
    if (n != 4 || !(c0 = memchr(MN_CONS, w[0], 16)) || !(v1 = memchr(MN_VOW, w[1], 4)) ||
        !(c2 = memchr(MN_CONS, w[2], 16)) || (w[3] != MN_VOW[0] && w[3] != MN_VOW[4]))
        return -1;
    return (int)((c0 - MN_CONS) << 7 | (v1 - MN_VOW) << 5 | (c2 - MN_CONS) << 1 | (w[3] == MN_VOW[4]));
}

/* The 16 bytes of entropy 12 words hold, checked; 0 when they are no mnemonic */
static int mn_entropy(const uint8_t *text, size_t len, uint8_t out[16])
{
    uint8_t bits[17] = { 0 }, hash[32];
    size_t pos = 0, count = 0;
    while (pos < len) {
        while (pos < len && text[pos] == ' ')
            pos++;
        size_t start = pos;
        while (pos < len && text[pos] != ' ')
            pos++;
        if (pos == start)
            break;
        int v = mn_value((const char *)text + start, pos - start);
        if (v < 0 || count == 12)
            return 0;
        for (int b = 10; b >= 0; b--) {
            size_t bit = count * 11 + (size_t)(10 - b);
            if (v >> b & 1)
                bits[bit / 8] |= (uint8_t)(0x80 >> bit % 8);
        }
        count++;
    }
    if (count != 12)
        return 0;
    km_sha256(bits, 16, hash);
    if ((bits[16] & 0xf0) != (hash[0] & 0xf0))
        return 0;
    memcpy(out, bits, 16);
    return 1;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_generate_mnemonic(uint64_t h, int32_t words, RustCallStatus *st)
{
    RustBuffer out = { 0 };
    uint8_t bits[17] = { 0 }, hash[32];
    char text[12 * 5];
    size_t len = 0;
    if (words != 12) {
        km_error(st, KM_ERR_INVALID_INPUT, "12 words only");
        km_obj_free(h);
        return out;
    }
    km_random(bits, 16);
    km_sha256(bits, 16, hash);
    bits[16] = hash[0] & 0xf0;
    for (int i = 0; i < 12; i++) {
        unsigned v = 0;
        for (int b = 0; b < 11; b++) {
            size_t bit = (size_t)i * 11 + (size_t)b;
            v = v << 1 | (bits[bit / 8] >> (7 - bit % 8) & 1);
        }
        if (i)
            text[len++] = ' ';
        mn_word(v, text + len);
        len += 4;
    }
    KmWriter w = { 0 };
    km_w_u32(&w, (uint32_t)len);
    km_w_bytes(&w, text, len);
    memset(bits, 0, sizeof bits);
    memset(text, 0, sizeof text);
    km_obj_free(h);
    return km_w_done(&w);
}

void uniffi_keep_mobile_fn_method_keepmobile_validate_mnemonic(uint64_t h, RustBuffer data, RustCallStatus *st)
{
    KmReader r = km_reader(data);
    size_t n;
    uint8_t *text = km_r_bytes(&r, &n), entropy[16];
    if (!text || !mn_entropy(text, n, entropy))
        km_error(st, KM_ERR_INVALID_INPUT, "not a valid mnemonic");
    if (text) {
        memset(text, 0, n);
        free(text);
    }
    memset(entropy, 0, sizeof entropy);
    km_buf_free(data);
    km_obj_free(h);
}

/* The account's key: SHA-256 over the words' entropy and the passphrase, as a scalar */
RustBuffer uniffi_keep_mobile_fn_method_keepmobile_create_account_from_mnemonic(uint64_t h, RustBuffer words, RustBuffer a, RustBuffer b, RustCallStatus *st)
{
    RustBuffer out = { 0 };
    KmReader r = km_reader(words);
    size_t n;
    uint8_t *text = km_r_bytes(&r, &n), seed[16 + 256], hash[32], secret[32];
    char *name = km_take_str(a), *passphrase = km_take_str(b);
    size_t plen = passphrase ? strlen(passphrase) : 0;
    if (!text || !mn_entropy(text, n, seed) || plen > 256) {
        km_error(st, KM_ERR_INVALID_INPUT, "not a valid mnemonic");
        free(name);
    } else {
        memcpy(seed + 16, passphrase, plen);
        km_sha256(seed, 16 + plen, hash);
        km_scalar_reduce(hash, secret);
        out = km_add_secret(h, secret, name, st);
    }
    if (text) {
        memset(text, 0, n);
        free(text);
    }
    memset(seed, 0, sizeof seed);
    memset(secret, 0, sizeof secret);
    free(passphrase);
    km_buf_free(words);
    km_obj_free(h);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_create_account_from_mnemonic_with_index(uint64_t h, RustBuffer words, RustBuffer a, RustBuffer b, int32_t index, RustCallStatus *st)
{
    (void)index;
    return uniffi_keep_mobile_fn_method_keepmobile_create_account_from_mnemonic(h, words, a, b, st);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_seed_words(uint64_t h, RustBuffer id, RustCallStatus *st)
{
    RustBuffer none = { 0 };
    km_buf_free(id);
    no_mnemonic(st);
    km_obj_free(h);
    return none;
}

/* Animated QR frames: "KF<index>/<count>:<part>", parts of at most max_fragment bytes, cut on
 * UTF-8 character boundaries */

RustBuffer uniffi_keep_mobile_fn_func_generate_animated_frames(RustBuffer payload, uint32_t max_fragment, RustCallStatus *st)
{
    char *text = km_take_str(payload);
    size_t len = strlen(text);
    RustBuffer out = { 0 };
    if (max_fragment < 4) {
        km_error(st, KM_ERR_INVALID_INPUT, "fragment size too small");
    } else {
        size_t cap = len / max_fragment + 2, n = 0, *cut = malloc(cap * sizeof *cut);
        for (size_t pos = 0; pos < len || n == 0;) {
            size_t end = pos + max_fragment < len ? pos + max_fragment : len;
            while (end > pos && end < len && ((unsigned char)text[end] & 0xc0) == 0x80)
                end--;
            if (n + 1 >= cap)
                cut = realloc(cut, (cap *= 2) * sizeof *cut);
            cut[n++] = pos;
            pos = end;
            if (pos >= len)
                break;
        }
        cut[n] = len;
        KmWriter w = { 0 };
        km_w_u32(&w, (uint32_t)n);
        for (size_t i = 0; i < n; i++) {
            KmWriter f = { 0 };
            char head[64];
            int hl = snprintf(head, sizeof head, "{\"f\":%zu,\"t\":%zu,\"d\":\"", i, n);
            km_w_bytes(&f, head, (size_t)hl);
            for (size_t j = cut[i]; j < cut[i + 1]; j++) {
                if (text[j] == '"' || text[j] == '\\')
                    km_w_bytes(&f, "\\", 1);
                km_w_bytes(&f, text + j, 1);
            }
            km_w_bytes(&f, "\"}", 2);
            RustBuffer fb = km_w_done(&f);
            km_w_u32(&w, (uint32_t)fb.len);
            km_w_bytes(&w, fb.data, (size_t)fb.len);
            km_buf_free(fb);
        }
        out = km_w_done(&w);
        free(cut);
    }
    free(text);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_func_reassemble_animated_frames(RustBuffer frames, RustCallStatus *st)
{
    KmReader r = km_reader(frames);
    uint32_t n = km_r_count(&r);
    char **parts = calloc(n ? n : 1, sizeof *parts);
    const char *err = n ? NULL : "no frame";
    for (uint32_t i = 0; i < n && !err; i++) {
        char *f = km_r_str(&r);
        uint32_t idx, count;
        const char *d = km_json_get(f, "d");
        if (!km_json_uint(km_json_get(f, "f"), &idx) || !km_json_uint(km_json_get(f, "t"), &count) || !d || count != n || idx >= n)
            err = "not a frame of this set";
        else if (parts[idx])
            err = "the same frame twice";
        else
            parts[idx] = km_json_str(d);
        free(f);
    }
    RustBuffer out = { 0 };
    if (err) {
        km_error(st, KM_ERR_INVALID_INPUT, err);
    } else {
        KmWriter w = { 0 };
        for (uint32_t i = 0; i < n; i++) {
            km_w_bytes(&w, parts[i], strlen(parts[i]));
        }
        out = km_w_done(&w);
    }
    for (uint32_t i = 0; i < n; i++)
        free(parts[i]);
    free(parts);
    km_buf_free(frames);
    return out;
}

/* DKG rosters: our key and the scanned ones, ordered and numbered; checking a roster gives its
 * fingerprint (SHA-256 over name, threshold, total and members) and our index */

static int cmp_str(const void *a, const void *b)
{
    return strcmp(*(char *const *)a, *(char *const *)b);
}

static int valid_key(const char *k)
{
    uint8_t b[32];
    return km_hex_decode(k, b, 32);
}

RustBuffer uniffi_keep_mobile_fn_func_frost_assemble_roster(RustBuffer our_pubkey, RustBuffer scanned, RustCallStatus *st)
{
    char *ours = km_take_str(our_pubkey);
    KmReader r = km_reader(scanned);
    uint32_t n = km_r_count(&r);
    char **keys = calloc((size_t)n + 1, sizeof *keys);
    size_t k = 0;
    keys[k++] = ours;
    for (uint32_t i = 0; i < n && r.ok; i++)
        keys[k++] = km_r_str(&r);
    km_buf_free(scanned);
    for (size_t i = 0; i < k; i++)
        for (char *p = keys[i]; *p; p++)
            *p = (char)tolower((unsigned char)*p);
    qsort(keys, k, sizeof *keys, cmp_str);
    const char *err = NULL;
    for (size_t i = 0; i < k && !err; i++)
        if (!valid_key(keys[i]))
            err = "not a 64-digit hex public key";
        else if (i && strcmp(keys[i], keys[i - 1]) == 0)
            err = "the same public key twice";
    RustBuffer out = { 0 };
    if (err) {
        km_error(st, KM_ERR_INVALID_INPUT, err);
    } else {
        KmWriter w = { 0 };
        km_w_u32(&w, (uint32_t)k);
        for (size_t i = 0; i < k; i++) {
            km_w_u16(&w, (uint16_t)(i + 1));
            km_w_str(&w, keys[i]);
        }
        out = km_w_done(&w);
    }
    for (size_t i = 0; i < k; i++)
        free(keys[i]);
    free(keys);
    return out;
}

RustBuffer uniffi_keep_mobile_fn_func_frost_verify_roster(RustBuffer session, uint16_t threshold, uint16_t total, RustBuffer participants, RustBuffer our_pubkey, RustCallStatus *st)
{
    char *name = km_take_str(session), *ours = km_take_str(our_pubkey);
    KmReader r = km_reader(participants);
    uint32_t n = km_r_count(&r);
    uint16_t *idx = calloc(n ? n : 1, sizeof *idx);
    char **keys = calloc(n ? n : 1, sizeof *keys);
    uint32_t got = 0;
    for (uint32_t i = 0; i < n && r.ok; i++, got++) {
        idx[i] = km_r_u16(&r);
        keys[i] = km_r_str(&r);
    }
    km_buf_free(participants);
    const char *err = NULL;
    uint16_t our_index = 0;
    if (!r.ok || got != total || threshold < 1 || threshold > total)
        err = "roster does not match threshold and total";
    for (uint32_t i = 0; i < got && !err; i++) {
        if (!valid_key(keys[i]) || idx[i] < 1 || idx[i] > total)
            err = "bad roster member";
        for (uint32_t j = 0; j < i && !err; j++)
            if (idx[j] == idx[i] || strcasecmp(keys[j], keys[i]) == 0)
                err = "roster member twice";
        if (strcasecmp(keys[i], ours) == 0)
            our_index = idx[i];
    }
    if (!err && !our_index)
        err = "our key is not in the roster";
    RustBuffer out = { 0 };
    if (err) {
        km_error(st, KM_ERR_INVALID_INPUT, err);
    } else {
        KmWriter h = { 0 }, w = { 0 };
        uint8_t d[32];
        char hex[65], fp[24];
        km_w_str(&h, name);
        km_w_u16(&h, threshold);
        km_w_u16(&h, total);
        for (uint16_t want = 1; want <= total; want++)
            for (uint32_t i = 0; i < got; i++)
                if (idx[i] == want) {
                    km_w_u16(&h, want);
                    for (char *p = keys[i]; *p; p++)
                        *p = (char)tolower((unsigned char)*p);
                    km_w_str(&h, keys[i]);
                }
        km_sha256(h.data, h.len, d);
        free(h.data);
        km_hex_encode(d, 8, hex);
        snprintf(fp, sizeof fp, "%.4s %.4s %.4s %.4s", hex, hex + 4, hex + 8, hex + 12);
        km_w_str(&w, fp);
        km_w_u16(&w, our_index);
        out = km_w_done(&w);
    }
    for (uint32_t i = 0; i < got; i++)
        free(keys[i]);
    free(keys);
    free(idx);
    free(name);
    free(ours);
    return out;
}

/* A DKG run and the peers' recovery keys need the other participants */

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_frost_run_dkg(uint64_t h, RustBuffer a, RustBuffer b, RustBuffer c, uint64_t timeout, uint64_t callback, RustCallStatus *st)
{
    RustBuffer none = { 0 };
    (void)timeout;
    km_buf_free(a);
    km_buf_free(b);
    km_buf_free(c);
    release_foreign(km_vt_dkgprogresscallback, callback);
    no_peer(st);
    km_obj_free(h);
    return none;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_wallet_get_peer_recovery_xpubs(uint64_t h, int16_t n, RustCallStatus *st)
{
    RustBuffer none = { 0 };
    (void)n;
    no_peer(st);
    km_obj_free(h);
    return none;
}
