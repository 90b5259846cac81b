/*
 * Finds and reads a grid in a black and white BitMatrix. The constructor builds a RectangleFinder
 * from the image, 10, and half the width and height, and passes on its NotFoundException. Static
 * helpers round point distances, tally points in a map, and sample a grid through a perspective
 * transform from four image points. transitionsBetween walks a Bresenham line and returns the
 * colour-change count with its endpoints in a TransitionResult, which ResultComparator orders by
 * count.
 */
package image.detector;

import app.charset.BitMatrix;
import app.charset.DefaultGridSampler;
import app.charset.GridSampler;
import app.charset.PerspectiveTransform;

import com.google.zxing.NotFoundException;

import detection.MathHelper;
import detection.RectangleFinder;

import geometry.ArgsConstructorMarker;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

/**
 * Samples a grid from a black and white image and counts black/white transitions
 * along lines between points of the image.
 */
public final class Detector {

    public final BitMatrix image;
    public final RectangleFinder finder;

    public Detector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.finder = new RectangleFinder(image, 10, image.width / 2, image.height / 2);
    }

    public static int distance(ArgsConstructorMarker p1, ArgsConstructorMarker p2) {
        // Rounds the distance MathHelper.computeDistance gives for the two points' float
        // coordinates to an int.
        return MathHelper.round(MathHelper.computeDistance(p1.x, p1.y, p2.x, p2.y));
    }

    /**
     * Increments the Integer associated with a key by one.
     */
    public static void incrementCount(Map<ArgsConstructorMarker, Integer> table, ArgsConstructorMarker key) {
        Integer value = table.get(key);
        // A key not yet in the table starts at 1, so three calls with one key leave 3.
        table.put(key, value == null ? 1 : value + 1);
    }

    public static BitMatrix sampleGrid(BitMatrix image,
                                       ArgsConstructorMarker topLeft,
                                       ArgsConstructorMarker topRight,
                                       ArgsConstructorMarker bottomLeft,
                                       ArgsConstructorMarker bottomRight,
                                       int dimensionX,
                                       int dimensionY
    ) throws NotFoundException {
        GridSampler sampler = GridSampler.gridSampler;
        final float lower = dimensionX - 0.5f;
        final float maxx = dimensionY - 0.5f;
        // Cell centres form the source quad, from 0.5 to dimension minus 0.5 on each axis (0.5 to
        // 9.5 for 10); its corners are paired in order with topLeft, bottomRight, bottomLeft and
        // topRight.
        PerspectiveTransform transform = PerspectiveTransform.quadToQuad(.5f, .5f,
                lower, .5f,
                lower, maxx,
                .5f, maxx,
                topLeft.x, topLeft.y,
                bottomRight.x, bottomRight.y,
                bottomLeft.x, bottomLeft.y,
                topRight.x, topRight.y
        );
        // The cast needs GridSampler.gridSampler to be a DefaultGridSampler, or it throws
        // ClassCastException.
        return ((DefaultGridSampler) sampler).sampleGrid(image, dimensionX, dimensionY, transform);
    }

    public final boolean isInside(ArgsConstructorMarker point) {
        return (point.x >= 0 && (point.x < image.width)) && (point.y > 0 && point.y < image.height);
    }

    /**
     * Counts the black/white transitions on the line between two points.
     */
    public final TransitionResult transitionsBetween(ArgsConstructorMarker from, ArgsConstructorMarker to) {

        // BresenhamLine
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        // Coordinates are truncated by the int casts; for a steep line x and y are swapped so the
        // loop steps along the longer axis, and each image read swaps them back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting at minus half of dx steps y at halfway points: for (0,0) to (5,2), dx 5 and dy
        // 2 visit (0,0), (1,0), (2,1), (3,1), (4,2).
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        // Seeding from the start pixel means its first read never counts; the end pixel is never
        // read, and equal endpoints give 0.
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);

        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        return new TransitionResult(from, to, transitions);
    }

    public final static class TransitionResult {
        public final int transitions;
        public final ArgsConstructorMarker source;
        public final ArgsConstructorMarker target;

        private TransitionResult(ArgsConstructorMarker source, ArgsConstructorMarker target, int transitions) {
            this.source = source;
            this.target = target;
            this.transitions = transitions;
        }

        @Override
        public String toString() {
            return source + "/" + target + "/" + transitions;
        }
    }

    public final static class ResultComparator implements Serializable, Comparator {
        private ResultComparator() {
        }


        @Override
        public int compare(Object s1, Object s2) {
            // Orders by ascending count; the counts are never negative.
            return ((TransitionResult) s1).transitions - ((TransitionResult) s2).transitions;
        }
    }


}
