/*
 * Stand-in for the app's native core keep_mobile (not the real core): shared types and helpers.
 * Follows UniFFI's conventions: RustBuffer {capacity, len, data} by value, RustCallStatus by
 * pointer, big-endian wire format, objects as even non-zero handles with clone/free.
 */
#ifndef KEEP_MOBILE_H
#define KEEP_MOBILE_H

#include <stdint.h>
#include <stddef.h>

typedef struct {
    int64_t capacity;
    int64_t len;
    uint8_t *data;
} RustBuffer;

typedef struct {
    int32_t len;
    const uint8_t *data;
} ForeignBytes;

typedef struct {
    int8_t code;
    RustBuffer error_buf;
} RustCallStatus;

/* Buffers */
RustBuffer km_buf_new(size_t capacity);
void km_buf_free(RustBuffer buf);
RustBuffer km_buf_copy(const void *data, size_t len);
RustBuffer km_buf_str(const char *s);

/* Writer: appends big-endian values to a growing buffer */
typedef struct {
    uint8_t *data;
    size_t len, cap;
} KmWriter;

void km_w_bytes(KmWriter *w, const void *p, size_t n);
void km_w_u8(KmWriter *w, uint8_t v);
void km_w_u16(KmWriter *w, uint16_t v);
void km_w_u32(KmWriter *w, uint32_t v);
void km_w_u64(KmWriter *w, uint64_t v);
void km_w_str(KmWriter *w, const char *s);
void km_w_strn(KmWriter *w, const void *s, size_t n);
RustBuffer km_w_done(KmWriter *w);

/* Reader over a buffer's bytes; fails softly (ok = 0) past the end */
typedef struct {
    const uint8_t *data;
    size_t len, pos;
    int ok;
} KmReader;

KmReader km_reader(RustBuffer buf);
uint8_t km_r_u8(KmReader *r);
uint16_t km_r_u16(KmReader *r);
uint32_t km_r_u32(KmReader *r);
uint64_t km_r_u64(KmReader *r);
/* A sequence's element count, refused when the rest of the buffer cannot hold that many */
uint32_t km_r_count(KmReader *r);
char *km_r_str(KmReader *r);
uint8_t *km_r_bytes(KmReader *r, size_t *len);

/* A top-level String argument: raw UTF-8, copied out with a NUL, then the buffer is freed */
char *km_take_str(RustBuffer buf);

/* Errors: code 1 with a serialized KeepMobileError (i32 tag, then the message if it has one) */
void km_error(RustCallStatus *st, int32_t tag, const char *msg);
void km_error_plain(RustCallStatus *st, int32_t tag);

/* Objects: handle = address of a reference-counted block (malloc-aligned: even, non-zero) */
typedef struct {
    int refs;
    int kind;
    void (*destroy)(void *self);
} KmObject;

void *km_obj_new(size_t size, int kind, void (*destroy)(void *self));
uint64_t km_obj_clone(uint64_t handle);
void km_obj_free(uint64_t handle);



/* Callback vtables, kept as registered by the bindings (init_callback_vtable_*) */
extern const void *km_vt_approvercallbacks, *km_vt_auditstorage, *km_vt_bunkercallbacks,
    *km_vt_descriptorcallbacks, *km_vt_dkgprogresscallback, *km_vt_healthcallbacks,
    *km_vt_keepstatecallback, *km_vt_securestorage, *km_vt_signingauditstorage,
    *km_vt_signingratelimiterstorage, *km_vt_signpolicyselectionstorage;

/* Every foreign trait vtable starts with these two slots */
typedef struct {
    void (*free)(uint64_t handle);
    uint64_t (*clone)(uint64_t handle);
} KmVtableHead;

/* Helpers shared between the hand-written files */
#define KM_ERR_NOT_INITIALIZED 1
#define KM_ERR_STORAGE 6
#define KM_ERR_STORAGE_NOT_FOUND 7
#define KM_ERR_NETWORK 8
#define KM_ERR_FROST 9
#define KM_ERR_INVALID_SHARE 10
#define KM_ERR_INVALID_RELAY_URL 13
#define KM_ERR_NOT_SUPPORTED 15
#define KM_ERR_SERIALIZATION 16
#define KM_ERR_INVALID_INPUT 17
#define KM_ERR_PUBKEY_MISMATCH 18
#define KM_ERR_RATE_LIMITED 19
#define KM_ERR_INVALID_POLICY 23
#define KM_ERR_BACKUP 25
#define KM_ERR_SHARE_ALREADY_STORED 29
#define KM_ERR_GROUP_SHARE_ALREADY_STORED 30
#define KM_ERR_BUNKER_NOT_RUNNING 32

/* hex and bech32 (helpers.c) */
int km_hex_decode(const char *hex, uint8_t *out, size_t n);
void km_hex_encode(const uint8_t *in, size_t n, char *out);
char *km_relay_host(const char *url);
char *km_bech32_encode(const char *hrp, const uint8_t *data, size_t len);
int km_bech32_decode(const char *s, char *hrp, size_t hrp_cap, uint8_t *out, size_t cap, size_t *len);

/* secp256k1 and randomness (crypto.c) */
void km_random(uint8_t *out, size_t n);
int km_pubkey_xonly(const uint8_t secret[32], uint8_t out[32]);
int km_point_mul(const uint8_t secret[32], uint8_t x[32], int *y_odd);
void km_scalar_reduce(const uint8_t in[32], uint8_t out[32]);
int km_schnorr_sign(const uint8_t secret[32], const uint8_t msg[32], uint8_t sig[64]);
int km_active_secret(uint64_t keep, uint8_t secret[32], uint8_t group[32], int *threshold);
int km_scalar_valid(const uint8_t s[32]);
void km_scalar_add(const uint8_t a[32], const uint8_t b[32], uint8_t out[32]);
void km_scalar_mul(const uint8_t a[32], const uint8_t b[32], uint8_t out[32]);
void km_scalar_from_u64(uint64_t v, uint8_t out[32]);
void km_scalar_sub(const uint8_t a[32], const uint8_t b[32], uint8_t out[32]);
void km_scalar_inv(const uint8_t a[32], uint8_t out[32]);

/* A small JSON reader (nip55.c): a key's value in an object, a string unescaped, a number */
const char *km_json_get(const char *obj, const char *key);
char *km_json_str(const char *v);
int km_json_uint(const char *v, uint32_t *out);

/* SHA-256 and HMAC-SHA256 (audit.c) */
void km_sha256(const uint8_t *data, size_t len, uint8_t out[32]);
/* Stores the key secret as a 1-of-1 share named name (freed); returns its ShareInfo */
RustBuffer km_add_secret(uint64_t h, const uint8_t secret[32], char *name, RustCallStatus *st);
void km_hmac_sha256(const uint8_t *key, size_t key_len, const uint8_t *data, size_t len, uint8_t out[32]);
void km_pbkdf2_sha256(const char *pass, const uint8_t *salt, size_t salt_len, uint32_t rounds, uint8_t out[32]);
#endif
