/*
 * Answers size queries for children placed one after another, where a child's weight comes from
 * j42.q(j42.o(child)). A weight of 0 marks a fixed child, a positive weight claims a share of the
 * leftover space, and a negative weight drops the child from the loops. Two query pairs exist: a
 * and d return the largest cross size, while b and e sum sizes along the arrangement axis plus
 * spacing. Actual measuring passes this policy to t42.r.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class RowMeasurePolicy implements kf2, bh3 {
	/**
	 * Supplies the spacing value, read through a() and converted with scope.S in every query, and
	 * fills in child positions in f.
	 */
	public final nr horizontalArrangement;
	public final zy verticalAlignment;

	public RowMeasurePolicy(final nr horizontalArrangement, final zy verticalAlignment) {
		this.horizontalArrangement = horizontalArrangement;
		this.verticalAlignment = verticalAlignment;
	}

	/**
	 * Returns the largest g value over the children. Fixed children take W(MAX_VALUE), capped by
	 * the space still remaining, and weighted children then split the leftover in proportion to
	 * their weight. Example: available 100, spacing 5, one fixed child with W 40 and weights 1 and
	 * 3, so used goes 10 then 50, the unit is round(50/4) = 13, and the weighted children get 13
	 * and 39.
	 */
	@Override
	public final int a(final cw1 scope, final List list, final int available) {
		final int spacing = scope.S(this.horizontalArrangement.a());

		if (list.isEmpty()) {
			return 0;
		}

		// Space between children is reserved up front, capped by the available size.
		int used = Math.min((list.size() - 1) * spacing, available);
		int max = 0;
		float totalWeight = 0.0f;
		for (int count = list.size(), i = 0; i < count; ++i) {
			final ff2 child = (ff2) list.get(i);
			final float weight = j42.q(j42.o(child));
			if (weight == 0.0f) {
				final int remaining = available - used;
				// When available is MAX_VALUE the space is treated as unbounded, so available -
				// used is not used as a cap.
				final int childSize = Math.min(child.W(Integer.MAX_VALUE), (available == Integer.MAX_VALUE) ? Integer.MAX_VALUE : remaining);
				max = Math.max(max, child.g(childSize));
				used += childSize;
			} else if (weight > 0.0f) {
				totalWeight += weight;
			}
		}

		int weightUnit;
		if (totalWeight == 0.0f) {
			weightUnit = 0;
		} else if (available == Integer.MAX_VALUE) {
			weightUnit = Integer.MAX_VALUE;
		} else {
			// Leftover space is clamped at zero, so when fixed children fill the row the weighted
			// children get size 0.
			weightUnit = Math.round(Math.max(available - used, 0) / totalWeight);
		}

		for (int count = list.size(), j = 0; j < count; ++j) {
			final ff2 weightedChild = (ff2) list.get(j);
			final float childWeight = j42.q(j42.o(weightedChild));
			if (childWeight > 0.0f) {
				int childSize;
				if (weightUnit == Integer.MAX_VALUE) {
					childSize = Integer.MAX_VALUE;
				} else {
					childSize = Math.round(weightUnit * childWeight);
				}
				max = Math.max(max, weightedChild.g(childSize));
			}
		}
		return max;
	}

	/**
	 * Sums sizes read with W. Fixed children add their own size, and the weighted ones add the
	 * largest size-per-weight ratio times the total weight. Example: fixed 10 and 20, a weight 2
	 * child with W 30 and spacing 4 give 30 + round(15*2) + 4*2 = 68.
	 */
	@Override
	public final int b(final cw1 scope, final List list, final int available) {
		final int spacing = scope.S(this.horizontalArrangement.a());

		if (list.isEmpty()) {
			return 0;
		}

		int fixedSize = 0;
		int maxWeightUnit = 0;
		float totalWeight = 0.0f;
		for (int count = list.size(), i = 0; i < count; ++i) {
			final ff2 child = (ff2) list.get(i);
			final float weight = j42.q(j42.o(child));
			final int childSize = child.W(available);
			if (weight == 0.0f) {
				fixedSize += childSize;
			} else if (weight > 0.0f) {
				totalWeight += weight;
				maxWeightUnit = Math.max(maxWeightUnit, Math.round(childSize / weight));
			}
		}

		final int total = fixedSize + Math.round(maxWeightUnit * totalWeight);
		// Spacing is counted once per gap, so n children add n - 1 gaps.
		return total + spacing * (list.size() - 1);
	}

	/**
	 * Passes this policy, the four parts of constraints read through fq0, the converted spacing
	 * and a fresh placeable array sized to the list to t42.r, covering indices 0 to list.size().
	 */
	@Override
	public final lf2 c(final mf2 scope, final List list, final long constraints) {
		return t42.r(this, fq0.k(constraints), fq0.j(constraints), fq0.i(constraints), fq0.h(constraints), scope.S(this.horizontalArrangement.a()), scope, list, new q33[list.size()], 0, list.size(), null, 0);
	}

	/**
	 * Works like a, but reads each child's size with Z instead of g.
	 */
	@Override
	public final int d(final cw1 scope, final List list, final int available) {
		final int spacing = scope.S(this.horizontalArrangement.a());

		if (list.isEmpty()) {
			return 0;
		}

		// Space between children is reserved up front, capped by the available size.
		int used = Math.min((list.size() - 1) * spacing, available);
		int max = 0;
		float totalWeight = 0.0f;
		for (int count = list.size(), i = 0; i < count; ++i) {
			final ff2 child = (ff2) list.get(i);
			final float weight = j42.q(j42.o(child));
			if (weight == 0.0f) {
				final int remaining = available - used;
				final int childSize = Math.min(child.W(Integer.MAX_VALUE), (available == Integer.MAX_VALUE) ? Integer.MAX_VALUE : remaining);
				max = Math.max(max, child.Z(childSize));
				used += childSize;
			} else if (weight > 0.0f) {
				totalWeight += weight;
			}
		}

		int weightUnit;
		if (totalWeight == 0.0f) {
			weightUnit = 0;
		} else if (available == Integer.MAX_VALUE) {
			weightUnit = Integer.MAX_VALUE;
		} else {
			weightUnit = Math.round(Math.max(available - used, 0) / totalWeight);
		}

		for (int count = list.size(), j = 0; j < count; ++j) {
			final ff2 weightedChild = (ff2) list.get(j);
			final float childWeight = j42.q(j42.o(weightedChild));
			if (childWeight > 0.0f) {
				int childSize;
				if (weightUnit == Integer.MAX_VALUE) {
					childSize = Integer.MAX_VALUE;
				} else {
					childSize = Math.round(weightUnit * childWeight);
				}
				max = Math.max(max, weightedChild.Z(childSize));
			}
		}
		return max;
	}

	/**
	 * Works like b, but reads each child's size with N instead of W.
	 */
	@Override
	public final int e(final cw1 scope, final List list, final int available) {
		final int spacing = scope.S(this.horizontalArrangement.a());

		if (list.isEmpty()) {
			return 0;
		}

		int fixedSize = 0;
		int maxWeightUnit = 0;
		float totalWeight = 0.0f;
		for (int count = list.size(), i = 0; i < count; ++i) {
			final ff2 child = (ff2) list.get(i);
			final float weight = j42.q(j42.o(child));
			final int childSize = child.N(available);
			if (weight == 0.0f) {
				fixedSize += childSize;
			} else if (weight > 0.0f) {
				totalWeight += weight;
				maxWeightUnit = Math.max(maxWeightUnit, Math.round(childSize / weight));
			}
		}

		final int total = fixedSize + Math.round(maxWeightUnit * totalWeight);
		return total + spacing * (list.size() - 1);
	}

	@Override
	public final boolean equals(final Object o) {
		// Two policies are equal when their arrangements are equal by equals and their alignments
		// match by lw1.x.
		if (this == o) {
			return true;
		}
		if (!(o instanceof RowMeasurePolicy)) {
			return false;
		}
		final RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) o;
		return this.horizontalArrangement.equals(rowMeasurePolicy.horizontalArrangement) && lw1.x(this.verticalAlignment, rowMeasurePolicy.verticalAlignment);
	}

	/**
	 * The arrangement writes each child's position into positions, using sizes, the total size and
	 * the layout direction.
	 */
	@Override
	public final void f(final int size, final int[] sizes, final int[] positions, final mf2 scope) {
		this.horizontalArrangement.c(scope, size, sizes, scope.getLayoutDirection(), positions);
	}

	@Override
	public final long g(final int first, final int second, final int third, final boolean flag) {
		// flag chooses between de2.I and gq0.a. Both receive the same values, with 0 in the third
		// slot.
		if (!flag) {
			return gq0.a(first, second, 0, third);
		}
		return de2.I(first, second, 0, third);
	}

	@Override
	public final int h(final q33 placeable) {
		return placeable.H;
	}

	@Override
	public final int hashCode() {
		// Combines the arrangement's hash with the alignment's float field a.
		return Float.hashCode(this.verticalAlignment.a) + (this.horizontalArrangement.hashCode() * 31);
	}

	@Override
	public final int i(final q33 placeable) {
		return placeable.s;
	}

	/**
	 * Packs the placeables, this policy, the height and the positions into an aa, then hands it
	 * with width and height to scope.n0.
	 */
	@Override
	public final lf2 j(final q33[] placeables, final mf2 scope, final int[] positions, final int width, final int height, final int[] otherPositions, final int offset, final int index, final int count) {
		final aa placement = new aa((byte) 4);
		placement.L = placeables;
		placement.M = this;
		placement.H = height;
		placement.Q = positions;
		// Stops the field writes above from being reordered after later stores, so placement is
		// fully filled in before it is published.
		VarHandle.storeStoreFence();
		return scope.n0(width, height, x51.s, placement);
	}

	@Override
	public final String toString() {
		return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ')';
	}
}
