/*
 * Implements point arithmetic for points whose 224-bit coordinates are held as seven 32-bit words,
 * with one extra coordinate in zs[0] that is multiplied into the other point's x and y during
 * addition. twice and add build new coordinates with the AudioBookViewModel, Words224 and Words
 * routines, skip multiplications when a z is one, and return new points; twicePlus and threeTimes
 * are built on those two. Infinity and a zero y are handled before any arithmetic, and each
 * arithmetic result carries this point's withCompression flag.
 */
package crypto.curve;

import arith.Words;
import arith.Words224;
import ecmath.Curve;
import ecmath.CurvePoint;
import ecmath.FieldElement;

/**
 * Point with 224-bit coordinates over a prime field, holding one z coordinate.
 */
public class ProjectivePoint
    extends CurvePoint.PrimeFieldPoint
{
    /**
     * Create a point from its coordinates.
     *
     * @param curve
     *            the curve to use
     * @param x
     *            x co-ordinate
     * @param y
     *            y co-ordinate
     * @param compressionYTilde
     *            the compression flag kept with the point
     */
    public ProjectivePoint(Curve curve, FieldElement x, FieldElement y, boolean compressionYTilde)
    {
        super(curve, x, y);
        // Runs after super has stored the coordinates; it rejects a point where exactly one
        // coordinate is null, while both null is accepted.
        if (x == null != (y == null))
        {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = compressionYTilde;
    }

    public ProjectivePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean compressionYTilde)
    {
        // Takes the z coordinates as given, without the null check of the other constructor.
        super(curve, x, y, zs);
        this.withCompression = compressionYTilde;
    }

    @Override
    public CurvePoint twice()
    {
        if (isInfinity())
        {
            return this;
        }

        final Curve curve = this.curve;
        AbstractConnectingBinding Y1 = (AbstractConnectingBinding) y;
        // A zero y doubles to the point at infinity, which curve.infinity() supplies.
        if (Y1.isZero())
        {
            return curve.infinity();
        }

        AbstractConnectingBinding X1 = (AbstractConnectingBinding) x;
        AbstractConnectingBinding Z1 = (AbstractConnectingBinding) zs[0];

        int[] t1 = new int[7];
        // t1 receives Y1 squared; T then receives t1 squared, i.e. Y1 to the fourth, with the
        // 14-word product reduced back to seven words.
        AudioBookViewModel.square(Y1.words, t1);
        int[] T = new int[7];
        int[] t4 = new int[14];
        Words224.square(t1, t4);
        AudioBookViewModel.reduce(t4, T);

        // t2 = 3 * X1^2
        int[] t2 = new int[7];
        AudioBookViewModel.square(X1.words, t2);
        AudioBookViewModel.reduceCarry(Words224.add(t2, t2, t2), t2);

        // t3 is the same array as t1, so Y1 squared is overwritten by its product with X1; t1 is
        // not read again afterwards.
        int[] t3 = t1;
        AudioBookViewModel.multiply(t1, X1.words, t3);

        // Shifting up 2 bits multiplies t3 by 4; the bits carried out of the top word are folded
        // back in by reduceCarry.
        AudioBookViewModel.reduceCarry(Words.shiftUpBits(7, t3, 2, 0), t3);

        int[] y3 = new int[7];
        // y3 receives T shifted up 3 bits, i.e. 8 times Y1 to the fourth, with the carry folded
        // back in the same way.
        AudioBookViewModel.reduceCarry(Words.shiftUpBitsTo(7, T, 3, 0, y3), y3);

        AbstractConnectingBinding x3 = new AbstractConnectingBinding(T);
        int[] table = x3.words;

        int[] t5 = new int[14];
        Words224.square(t2, t5);
        // x3's words receive t2 squared, reduced from 14 words; the two subtractions below then
        // take t3 off twice.
        AudioBookViewModel.reduce(t5, table);

        int[] g = x3.words;
        AudioBookViewModel.subtract(g, t3, g);
        AudioBookViewModel.subtract(g, t3, g);

        AbstractConnectingBinding y3C = new AbstractConnectingBinding(t3);
        int[] table1 = x3.words;
        int[] table2 = y3C.words;
        // y3C receives t3 minus x3; when Words224.subtract reports a borrow, the constant 6803 is
        // subtracted from the seven words.
        if (Words224.subtract(t3, table1, table2) != 0)
        {
            Words.subtractSmallFrom(7, 6803, table2);
        }
        int[] g1 = y3C.words;

        int[] t6 = new int[14];
        // That difference is multiplied by t2 and reduced in place; subtracting y3 then completes
        // the new y.
        Words224.multiply(g1, t2, t6);
        AudioBookViewModel.reduce(t6, g1);

        int[] g2 = y3C.words;
        AudioBookViewModel.subtract(g2, y3, g2);

        // z3 = 2 * Y1, times Z1 unless Z1 is one
        AbstractConnectingBinding z3 = new AbstractConnectingBinding(t2);
        int[] table3 = Y1.words;
        int[] table4 = z3.words;
        // z3 receives Y1 shifted up one bit; the constant 6803 is added when a bit shifts out, or
        // when the top word is all ones and the value is at least MODULUS.
        if (Words.shiftUpOneBit(7, table3, 0, table4) != 0 || table4[6] == -1 && Words224.greaterOrEqual(table4, AudioBookViewModel.MODULUS))
        {
            Words.addSmallTo(7, 6803, table4);
        }

        if (!Z1.isOne())
        {
            int[] table5 = z3.words;
            AudioBookViewModel.multiply(table5, Z1.words, table5);
        }

        // The result is a new point holding x3, y3C and z3 and carrying this point's compression
        // flag.
        return new ProjectivePoint(curve, x3, y3C, new FieldElement[]{ z3 }, withCompression);
    }

    @Override
    public CurvePoint twicePlus(CurvePoint b)
    {
        if (this == b)
        {
            // Only the same object takes this path, since 2P plus P is threeTimes.
            return threeTimes();
        }
        if (isInfinity())
        {
            // Doubling infinity gives infinity, so the sum is b.
            return b;
        }
        if (b.isInfinity())
        {
            return twice();
        }
        // A zero y makes the doubling infinity, so the sum is b.
        if (y.isZero())
        {
            return b;
        }

        // General case: double first, then add b.
        return twice().add(b);
    }

    @Override
    public CurvePoint add(CurvePoint b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }

        // Only the very same object is sent to twice here; an equal point held in another object
        // is caught below when both differences are zero.
        if (this == b)
        {
            return twice();
        }

        final Curve curve = this.curve;

        AbstractConnectingBinding X1 = (AbstractConnectingBinding) x;
        AbstractConnectingBinding Y1 = (AbstractConnectingBinding) y;

        AbstractConnectingBinding X2 = (AbstractConnectingBinding) b.x;
        AbstractConnectingBinding Y2 = (AbstractConnectingBinding) b.rawY();
        AbstractConnectingBinding Z1 = (AbstractConnectingBinding) zs[0];
        AbstractConnectingBinding Z2 = (AbstractConnectingBinding) b.zCoord(0);

        int[] tempProd = new int[14];
        int[] t2 = new int[7];
        int[] t3 = new int[7];
        int[] t4 = new int[7];

        // the other point's x and y, scaled by this point's z
        int[] u2, s2;
        boolean c1 = Z1.isOne();
        // When Z1 is one, X2 and Y2 are used unscaled, saving one squaring and three
        // multiplications; the else branch leaves u2 in t2 and s2 in t3.
        if (c1)
        {
            u2 = X2.words;
            s2 = Y2.words;
        }
        else
        {
            AudioBookViewModel.square(Z1.words, t3);
            AudioBookViewModel.multiply(t3, X2.words, t2);
            AudioBookViewModel.multiply(t3, Z1.words, t3);
            AudioBookViewModel.multiply(t3, Y2.words, t3);
            u2 = t2;
            s2 = t3;
        }

        // this point's x and y, scaled by the other point's z
        int[] u1, s1;
        boolean c2 = Z2.isOne();
        // Same shortcut for Z2: u1 ends in tempProd and s1 in t4 when scaling is needed.
        if (c2)
        {
            u1 = X1.words;
            s1 = Y1.words;
        }
        else
        {
            AudioBookViewModel.square(Z2.words, t4);
            AudioBookViewModel.multiply(t4, X1.words, tempProd);
            AudioBookViewModel.multiply(t4, Z2.words, t4);
            AudioBookViewModel.multiply(t4, Y1.words, t4);
            u1 = tempProd;
            s1 = t4;
        }

        int[] H = new int[7];
        // H receives u1 minus u2, and t2 receives s1 minus s2; t2 may overwrite u2, which is not
        // needed afterwards.
        AudioBookViewModel.subtract(u1, u2, H);
        AudioBookViewModel.subtract(s1, s2, t2);

        // same x: the points are equal or opposite
        if (Words224.isZero(H))
        {
            // Equal y as well means the same point, so it is doubled; otherwise the points are
            // opposite and the sum is infinity.
            if (Words224.isZero(t2))
            {
                return twice();
            }

            return curve.infinity();
        }

        int[] hSquared = new int[14];
        Words224.square(H, hSquared);
        // t3 receives H squared and G receives H cubed, each reduced from a 14-word product.
        AudioBookViewModel.reduce(hSquared, t3);

        int[] G = new int[7];
        int[] hCubed = new int[14];
        Words224.multiply(t3, H, hCubed);
        AudioBookViewModel.reduce(hCubed, G);

        int[] v = new int[14];
        Words224.multiply(t3, u1, v);
        // t3 is then overwritten with H squared times u1.
        AudioBookViewModel.reduce(v, t3);

        // G = -G
        if (Words224.isZero(G))
        {
            // Zero is kept as zero rather than becoming MODULUS itself, so the negated value stays
            // below MODULUS.
            Words224.zero(G);
        }
        else
        {
            Words224.subtract(AudioBookViewModel.MODULUS, G, G);
        }
        // tempProd keeps the unreduced 14-word product of s1 and the negated G for the final y; G
        // is then refilled by Words224.add from t3, with the carry folded back.
        Words224.multiply(s1, G, tempProd);
        AudioBookViewModel.reduceCarry(Words224.add(t3, t3, G), G);

        AbstractConnectingBinding x3 = new AbstractConnectingBinding(t4);
        int[] table1 = x3.words;
        int[] table2 = new int[14];
        Words224.square(t2, table2);
        // x3 receives t2 squared, reduced, and then has G subtracted.
        AudioBookViewModel.reduce(table2, table1);

        int[] g = x3.words;
        AudioBookViewModel.subtract(g, G, g);

        AbstractConnectingBinding y3 = new AbstractConnectingBinding(G);
        int[] table5 = x3.words;
        int[] table6 = y3.words;
        // y3 receives t3 minus x3, with the constant 6803 subtracted from the words on a borrow.
        if (Words224.subtract(t3, table5, table6) != 0)
        {
            Words.subtractSmallFrom(7, 6803, table6);
        }

        // y3 times t2 is added into the wide tempProd. If that carries out, or the top word is all
        // ones and the value is at least WIDE_MODULUS, WIDE_MODULUS_COMPLEMENT is added to wrap
        // it, and any carry out of that addition is passed on by incrementAt at the word after the
        // complement's length.
        if (Words224.multiplyAddTo(y3.words, t2, tempProd) != 0
            || (tempProd[13] == -1 && Words.greaterOrEqual(14, tempProd, AudioBookViewModel.WIDE_MODULUS)))
        {
            int[] array = AudioBookViewModel.WIDE_MODULUS_COMPLEMENT;
            if (Words.addTo(array.length, array, tempProd) != 0)
            {
                Words.incrementAt(14, tempProd, array.length);
            }
        }
        // The 14-word sum is reduced to seven words as the new y.
        AudioBookViewModel.reduce(tempProd, y3.words);

        // z3 starts from H and is multiplied by each z that is not one.
        AbstractConnectingBinding z3 = new AbstractConnectingBinding(H);

        if (!c1)
        {
            int[] table3 = z3.words;
            AudioBookViewModel.multiply(table3, Z1.words, table3);
        }

        if (!c2)
        {
            int[] table4 = z3.words;
            AudioBookViewModel.multiply(table4, Z2.words, table4);
        }

        FieldElement[] zs1 = {z3};
        return new ProjectivePoint(curve, x3, y3, zs1, withCompression);
    }

    @Override
    public CurvePoint detach()
    {
        // The result has no curve and a false compression flag, whatever this point's flag is.
        return new ProjectivePoint(null, affineX(), affineY(), false);
    }

    @Override
    public CurvePoint negate()
    {
        if (isInfinity())
        {
            return this;
        }

        // Only y is negated; x, the z coordinates and the compression flag are passed on as they
        // are.
        return new ProjectivePoint(curve, x, y.negate(), zs, withCompression);
    }

    @Override
    public CurvePoint threeTimes()
    {
        // A zero y makes 2P infinity, so 3P equals P and this point is returned.
        if (isInfinity() || y.isZero())
        {
            return this;
        }

        return twice().add(this);
    }
}
