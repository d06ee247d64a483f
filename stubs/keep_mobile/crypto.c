/*
 * Stand-in for the app's native core keep_mobile (not the real core): plain secp256k1 arithmetic
 * (public keys from secret keys, scalars mod the group order) and randomness. Simple and slow,
 * not constant-time.
 */
#include <string.h>
#include <sys/random.h>
#include "keep_mobile.h"

typedef unsigned __int128 u128;
typedef struct {
    uint64_t v[4]; /* little-endian limbs */
} U256;

typedef struct {
    U256 m;          /* modulus = 2^256 - c */
    uint64_t c[3];   /* c, little-endian limbs */
    int clen;
} Modulus;

static const Modulus P = { { { 0xFFFFFFFEFFFFFC2Full, ~0ull, ~0ull, ~0ull } }, { 0x1000003D1ull, 0, 0 }, 1 };
static const Modulus N = { { { 0xBFD25E8CD0364141ull, 0xBAAEDCE6AF48A03Bull, 0xFFFFFFFFFFFFFFFEull, ~0ull } },
    { 0x402DA1732FC9BEBFull, 0x4551231950B75FC4ull, 1 }, 3 };
static const U256 GX = { { 0x59F2815B16F81798ull, 0x029BFCDB2DCE28D9ull, 0x55A06295CE870B07ull, 0x79BE667EF9DCBBACull } };
static const U256 GY = { { 0x9C47D08FFB10D4B8ull, 0xFD17B448A6855419ull, 0x5DA4FBFC0E1108A8ull, 0x483ADA7726A3C465ull } };

static void from_be(U256 *r, const uint8_t b[32])
{
    for (int i = 0; i < 4; i++) {
        uint64_t x = 0;
        for (int j = 0; j < 8; j++)
            x = x << 8 | b[(3 - i) * 8 + j];
        r->v[i] = x;
    }
}

static void to_be(const U256 *a, uint8_t b[32])
{
    for (int i = 0; i < 4; i++)
        for (int j = 0; j < 8; j++)
            b[(3 - i) * 8 + j] = (uint8_t)(a->v[i] >> (56 - 8 * j));
}

static int cmp(const U256 *a, const U256 *b)
{
    for (int i = 3; i >= 0; i--)
        if (a->v[i] != b->v[i])
            return a->v[i] < b->v[i] ? -1 : 1;
    return 0;
}

static int is_zero(const U256 *a)
{
    return !(a->v[0] | a->v[1] | a->v[2] | a->v[3]);
}

static uint64_t add_raw(U256 *r, const U256 *a, const U256 *b)
{
    u128 carry = 0;
    for (int i = 0; i < 4; i++) {
        carry += (u128)a->v[i] + b->v[i];
        r->v[i] = (uint64_t)carry;
        carry >>= 64;
    }
    return (uint64_t)carry;
}

static void sub_raw(U256 *r, const U256 *a, const U256 *b)
{
    uint64_t borrow = 0;
    for (int i = 0; i < 4; i++) {
        u128 d = (u128)a->v[i] - b->v[i] - borrow;
        r->v[i] = (uint64_t)d;
        borrow = (uint64_t)(d >> 64) ? 1 : 0;
    }
}

static void mod_add(U256 *r, const U256 *a, const U256 *b, const Modulus *m)
{
    uint64_t carry = add_raw(r, a, b);
    if (carry || cmp(r, &m->m) >= 0)
        sub_raw(r, r, &m->m);
}

static void mod_sub(U256 *r, const U256 *a, const U256 *b, const Modulus *m)
{
    if (cmp(a, b) >= 0) {
        sub_raw(r, a, b);
    } else {
        U256 t;
        sub_raw(&t, &m->m, b);
        add_raw(r, a, &t);
    }
}

static void mod_mul(U256 *r, const U256 *a, const U256 *b, const Modulus *m)
{
    uint64_t t[9] = { 0 };
    for (int i = 0; i < 4; i++) {
        u128 carry = 0;
        for (int j = 0; j < 4; j++) {
            carry += (u128)a->v[i] * b->v[j] + t[i + j];
            t[i + j] = (uint64_t)carry;
            carry >>= 64;
        }
        t[i + 4] = (uint64_t)carry;
    }
    /* fold the high half: hi * 2^256 = hi * c (mod m) */
    while (t[4] | t[5] | t[6] | t[7] | t[8]) {
        uint64_t hi[5], u[9] = { 0 };
        memcpy(hi, t + 4, sizeof hi);
        memcpy(u, t, 4 * sizeof *u);
        for (int i = 0; i < 5; i++) {
            u128 carry = 0;
            for (int j = 0; j < m->clen; j++) {
                carry += (u128)hi[i] * m->c[j] + u[i + j];
                u[i + j] = (uint64_t)carry;
                carry >>= 64;
            }
            for (int k = i + m->clen; carry && k < 9; k++) {
                carry += u[k];
                u[k] = (uint64_t)carry;
                carry >>= 64;
            }
        }
        memcpy(t, u, sizeof u);
    }
    memcpy(r->v, t, 4 * sizeof *t);
    while (cmp(r, &m->m) >= 0)
        sub_raw(r, r, &m->m);
}

static void mod_inv(U256 *r, const U256 *a, const Modulus *m)
{
    U256 e, two = { { 2, 0, 0, 0 } }, acc = { { 1, 0, 0, 0 } }, base = *a;
    sub_raw(&e, &m->m, &two);
    for (int i = 255; i >= 0; i--) {
        mod_mul(&acc, &acc, &acc, m);
        if (e.v[i / 64] >> (i % 64) & 1)
            mod_mul(&acc, &acc, &base, m);
    }
    *r = acc;
}

/* Jacobian points; z = 0 is infinity */
typedef struct {
    U256 x, y, z;
} Point;

static void dbl(Point *r, const Point *p)
{
    if (is_zero(&p->z) || is_zero(&p->y)) {
        memset(r, 0, sizeof *r);
        return;
    }
    U256 a, b, c, d, e, f, t;
    mod_mul(&a, &p->x, &p->x, &P);
    mod_mul(&b, &p->y, &p->y, &P);
    mod_mul(&c, &b, &b, &P);
    mod_add(&t, &p->x, &b, &P);
    mod_mul(&t, &t, &t, &P);
    mod_sub(&t, &t, &a, &P);
    mod_sub(&t, &t, &c, &P);
    mod_add(&d, &t, &t, &P);
    mod_add(&e, &a, &a, &P);
    mod_add(&e, &e, &a, &P);
    mod_mul(&f, &e, &e, &P);
    Point o;
    mod_sub(&o.x, &f, &d, &P);
    mod_sub(&o.x, &o.x, &d, &P);
    mod_mul(&o.z, &p->y, &p->z, &P);
    mod_add(&o.z, &o.z, &o.z, &P);
    mod_sub(&t, &d, &o.x, &P);
    mod_mul(&t, &e, &t, &P);
    U256 c8;
    mod_add(&c8, &c, &c, &P);
    mod_add(&c8, &c8, &c8, &P);
    mod_add(&c8, &c8, &c8, &P);
    mod_sub(&o.y, &t, &c8, &P);
    *r = o;
}

static void add(Point *r, const Point *p, const Point *q)
{
    if (is_zero(&p->z)) {
        *r = *q;
        return;
    }
    if (is_zero(&q->z)) {
        *r = *p;
        return;
    }
    U256 z1z1, z2z2, u1, u2, s1, s2, h, rr, t;
    mod_mul(&z1z1, &p->z, &p->z, &P);
    mod_mul(&z2z2, &q->z, &q->z, &P);
    mod_mul(&u1, &p->x, &z2z2, &P);
    mod_mul(&u2, &q->x, &z1z1, &P);
    mod_mul(&s1, &p->y, &q->z, &P);
    mod_mul(&s1, &s1, &z2z2, &P);
    mod_mul(&s2, &q->y, &p->z, &P);
    mod_mul(&s2, &s2, &z1z1, &P);
    if (cmp(&u1, &u2) == 0) {
        if (cmp(&s1, &s2) == 0)
            dbl(r, p);
        else
            memset(r, 0, sizeof *r);
        return;
    }
    mod_sub(&h, &u2, &u1, &P);
    mod_sub(&rr, &s2, &s1, &P);
    U256 h2, h3, u1h2;
    mod_mul(&h2, &h, &h, &P);
    mod_mul(&h3, &h2, &h, &P);
    mod_mul(&u1h2, &u1, &h2, &P);
    Point o;
    mod_mul(&o.x, &rr, &rr, &P);
    mod_sub(&o.x, &o.x, &h3, &P);
    mod_sub(&o.x, &o.x, &u1h2, &P);
    mod_sub(&o.x, &o.x, &u1h2, &P);
    mod_sub(&t, &u1h2, &o.x, &P);
    mod_mul(&t, &rr, &t, &P);
    mod_mul(&o.y, &s1, &h3, &P);
    mod_sub(&o.y, &t, &o.y, &P);
    mod_mul(&o.z, &p->z, &q->z, &P);
    mod_mul(&o.z, &o.z, &h, &P);
    *r = o;
}

int km_scalar_valid(const uint8_t s[32])
{
    U256 a;
    from_be(&a, s);
    return !is_zero(&a) && cmp(&a, &N.m) < 0;
}

int km_pubkey_xonly(const uint8_t secret[32], uint8_t out[32])
{
    int odd;
    return km_point_mul(secret, out, &odd);
}

int km_point_mul(const uint8_t secret[32], uint8_t out[32], int *y_odd)
{
    if (!km_scalar_valid(secret))
        return 0;
    U256 k;
    from_be(&k, secret);
    Point acc = { 0 }, g = { GX, GY, { { 1, 0, 0, 0 } } };
    for (int i = 255; i >= 0; i--) {
        dbl(&acc, &acc);
        if (k.v[i / 64] >> (i % 64) & 1)
            add(&acc, &acc, &g);
    }
    U256 zi, zi2, zi3, x, y;
    mod_inv(&zi, &acc.z, &P);
    mod_mul(&zi2, &zi, &zi, &P);
    mod_mul(&zi3, &zi2, &zi, &P);
    mod_mul(&x, &acc.x, &zi2, &P);
    mod_mul(&y, &acc.y, &zi3, &P);
    to_be(&x, out);
    *y_odd = (int)(y.v[0] & 1);
    return 1;
}

void km_scalar_reduce(const uint8_t in[32], uint8_t out[32])
{
    U256 x;
    from_be(&x, in);
    while (cmp(&x, &N.m) >= 0)
        sub_raw(&x, &x, &N.m);
    to_be(&x, out);
}

void km_scalar_add(const uint8_t a[32], const uint8_t b[32], uint8_t out[32])
{
    U256 x, y;
    from_be(&x, a);
    from_be(&y, b);
    mod_add(&x, &x, &y, &N);
    to_be(&x, out);
}

void km_scalar_mul(const uint8_t a[32], const uint8_t b[32], uint8_t out[32])
{
    U256 x, y;
    from_be(&x, a);
    from_be(&y, b);
    mod_mul(&x, &x, &y, &N);
    to_be(&x, out);
}

void km_scalar_sub(const uint8_t a[32], const uint8_t b[32], uint8_t out[32])
{
    U256 x, y;
    from_be(&x, a);
    from_be(&y, b);
    mod_sub(&x, &x, &y, &N);
    to_be(&x, out);
}

void km_scalar_inv(const uint8_t a[32], uint8_t out[32])
{
    U256 x;
    from_be(&x, a);
    mod_inv(&x, &x, &N);
    to_be(&x, out);
}

void km_scalar_from_u64(uint64_t v, uint8_t out[32])
{
    U256 x = { { v, 0, 0, 0 } };
    to_be(&x, out);
}

void km_random(uint8_t *out, size_t n)
{
    while (n) {
        ssize_t got = getrandom(out, n, 0);
        if (got > 0) {
            out += got;
            n -= (size_t)got;
        }
    }
}
