/*
 * Bundles several unrelated suppliers, chosen by an int variant, with two static helpers. For
 * variant 0, get returns the RemoteConfigManager singleton; for variant 2, a g_2 data source
 * handed ControllerBuilder.NO_REQUEST_EXCEPTION; for every other variant, a newly built
 * SchedulerConfigValues. toString differs only for variant 4. calculateSampleSize derives an image
 * downsample factor from the image's rotated dimensions and its format, then raises that factor
 * until the larger side fits a size cap.
 */
package handlers;

import policy.DeferPolicy;
import policy.ResizeOptions;

import app.ui.binding.QuadHolder;

import kotlin.jvm.internal.Intrinsics;

import completion.IntentCompletionListener;


import com.facebook.datasource.g_2;
import com.google.firebase.perf.config.RemoteConfigManager;

import coroutines.internal.CancelSuppressingJob;

import timing.TimeSource;

import suppliers.Supplier;

import controller.ControllerBuilder;

import image.DecodeRequest;

import inject.InstanceProvider;

import logging.LogConfig;

import scheduling.PriorityConfigValue;
import scheduling.SchedulerConfig;
import scheduling.SchedulerConfigValues;

import transport.Priority;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class VariantSupplier implements InstanceProvider, IntentCompletionListener, Supplier {
    /**
     * Fixed at construction; get and toString read it to choose their behavior.
     */
    public final int variant;
    
    public VariantSupplier(int variant) {
        this.variant = variant;
    }

    /**
     * The QuadHolder argument is ignored, and the instance behaves as variant 0.
     */
    public VariantSupplier(QuadHolder quadHolder) {
        this.variant = 0;
    }
    
    public static CancelSuppressingJob createNullCache() {
        return new CancelSuppressingJob(null);
    }
    
    /**
     * Returns a sample size of at least 1, and images that fail DecodeRequest.isValid get 1 right
     * away. maxSize caps the larger side after division by the sample size, but it is replaced by
     * 2048 whenever resizeOptions is non-null; deferPolicy is not read.
     */
    public static final int calculateSampleSize(DeferPolicy deferPolicy, ResizeOptions resizeOptions, DecodeRequest encodedImage, int maxSize) {
        Intrinsics.checkNotNullParameter(encodedImage, "encodedImage");
        int sampleSize = 1;
        if (!DecodeRequest.isValid(encodedImage)) {
            return 1;
        }
        if (!DecodeRequest.isValid(encodedImage)) {
            throw new IllegalStateException("Check failed.");
        }
        int candidate = 2;
        float ratio = 1.0f;
        // With no resize options, or with a zero width or height, ratio stays 1.0. Both searches
        // below are then skipped and only the size cap applies; the zero checks also keep the
        // divisions from dividing by zero.
        if (resizeOptions != null) {
            encodedImage.parseMetadataIfNeeded();
            if (encodedImage.width != 0) {
                encodedImage.parseMetadataIfNeeded();
                if (encodedImage.height != 0) {
                    encodedImage.parseMetadataIfNeeded();
                    int rotation = encodedImage.rotationAngle;
                    // Only right-angle rotations are accepted; any other value throws
                    // IllegalStateException.
                    if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
                        throw new IllegalStateException("Check failed.");
                    }
                    boolean swapped = rotation == 90 || rotation == 270;
                    int widthAfterRotation;
                    if (swapped) {
                        encodedImage.parseMetadataIfNeeded();
                        widthAfterRotation = encodedImage.height;
                    } else {
                        encodedImage.parseMetadataIfNeeded();
                        widthAfterRotation = encodedImage.width;
                    }
                    int heightAfterRotation;
                    if (swapped) {
                        encodedImage.parseMetadataIfNeeded();
                        heightAfterRotation = encodedImage.width;
                    } else {
                        encodedImage.parseMetadataIfNeeded();
                        heightAfterRotation = encodedImage.height;
                    }
                    float widthRatio = (float) 150 / widthAfterRotation;
                    float heightRatio = (float) 250 / heightAfterRotation;
                    // ratio is the larger of 150/width and 250/height after the swap; for a
                    // 1200x1000 image at rotation 0 that is max(0.125, 0.25) = 0.25.
                    ratio = widthRatio < heightRatio ? heightRatio : widthRatio;
                    Object[] objArr = {Integer.valueOf(150), Integer.valueOf(250), Integer.valueOf(widthAfterRotation), Integer.valueOf(heightAfterRotation), Float.valueOf(widthRatio), Float.valueOf(heightRatio), Float.valueOf(ratio)};
                    if (LogConfig.logger.isLoggable(2)) {
                        String.format(null, "Downsample - Specified size: %dx%d, image size: %dx%d ratio: %.1f x %.1f, ratio: %.3f", objArr);
                    }
                }
            }
        }
        encodedImage.parseMetadataIfNeeded();
        com.facebook.imageformat.c_2 imageFormat = encodedImage.imageFormat;
        com.facebook.imageformat.c_2 powerOfTwoFormat = com.facebook.imageformat.b_2.a;
        // One format is sampled by powers of two, any other by the rounded-up ratio.
        if (imageFormat == powerOfTwoFormat) {
            // Ratios above 2/3 keep sampleSize 1. Otherwise the factor doubles until (1/next)*4/3
            // fits the ratio: for 0.25, next 4 gives 0.333, which is too big, and next 8 gives
            // 0.167, so sampleSize stops at 4.
            if (!(ratio > 0.6666667f)) {
                double step;
                do {
                    sampleSize = candidate;
                    candidate = sampleSize * 2;
                    step = 1.0d / ((double) candidate);
                } while (!(0.33333334f * step + step <= ratio));
            }
        } else if (!(ratio > 0.6666667f)) {
            // Counts c up from 2 until 1/c + 1/(3(c²−c)) fits the ratio, then uses c − 1. For
            // 0.25, c = 4 gives about 0.278 and c = 5 about 0.217, so sampleSize is 4.
            while (true) {
                double candidateValue = (double) candidate;
                double pow = Math.pow(candidateValue, 2.0d);
                if (1.0d / (pow - candidateValue) * 0.33333334f + 1.0d / candidateValue <= ratio) {
                    sampleSize = candidate - 1;
                    break;
                }
                candidate++;
            }
        }
        encodedImage.parseMetadataIfNeeded();
        int height = encodedImage.height;
        encodedImage.parseMetadataIfNeeded();
        int max = Math.max(height, encodedImage.width);
        if (resizeOptions != null) {
            maxSize = 2048;
        }
        // Uses integer division of the larger side by sampleSize. The factor grows, doubling for
        // that one format and otherwise by 1, until the result fits: a 5000-pixel side with a 2048
        // cap and doubling goes 1, 2, 4 (5000, 2500, 1250).
        while (((float) (max / sampleSize)) > ((float) maxSize)) {
            encodedImage.parseMetadataIfNeeded();
            if (encodedImage.imageFormat == powerOfTwoFormat) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }
        return sampleSize;
    }
    
    @Override
    public Object get() {
        switch(variant) {
            case 0:
            // Variant 0 returns the RemoteConfigManager singleton; checkNotNull throws if it is
            // null.
            RemoteConfigManager instance = RemoteConfigManager.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;

            case 2:
                // Variant 2 builds a new g_2 on each call and passes the shared no-request
                // exception to its j, with null as the second argument.
                NullPointerException failure = ControllerBuilder.NO_REQUEST_EXCEPTION;
                com.facebook.datasource.c_2 dataSource = new g_2<>();
                dataSource.j(failure, null);
                return dataSource;

            default:
        // Every variant other than 0 and 2, including 4, builds a new scheduler configuration on
        // each call. DEFAULT gets 30 seconds and one day, HIGHEST gets one second and one day, and
        // VERY_LOW gets one day and one day plus the DEVICE_IDLE flag; the first two share the
        // empty flag set.
        TimeSource timeSource = new TimeSource(2);

        HashMap map = new HashMap();

        Set idleFlags = Collections.EMPTY_SET;
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        Set<SchedulerConfig.Flag> requirements = idleFlags;
        long periodMillis = TimeUnit.SECONDS.toMillis(30L);
        long lockoutMillis = TimeUnit.DAYS.toMillis(1L);
        map.put(Priority.DEFAULT, new PriorityConfigValue(periodMillis, lockoutMillis, requirements));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        long periodMillis2 = TimeUnit.SECONDS.toMillis(1L);
        long lockoutMillis2 = TimeUnit.DAYS.toMillis(1L);
        map.put(Priority.HIGHEST, new PriorityConfigValue(periodMillis2, lockoutMillis2, requirements));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        long periodDaysMillis = TimeUnit.DAYS.toMillis(1L);
        long windowMillis = TimeUnit.DAYS.toMillis(1L);
        SchedulerConfig.Flag[] idleArray = new SchedulerConfig.Flag[]{SchedulerConfig.Flag.DEVICE_IDLE};
        Set<SchedulerConfig.Flag> idleRequirement = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleArray)));
        if (idleRequirement == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(Priority.VERY_LOW, new PriorityConfigValue(periodDaysMillis, windowMillis, idleRequirement));


        // Throws IllegalStateException when fewer priorities are configured than Priority
        // declares, so each new Priority constant needs an entry above.
        if (map.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulerConfigValues(timeSource, map);

        }
    }

    @Override
    public String toString() {
        // Only variant 4 has its own label; every other variant uses Object.toString.
        switch (variant) {
            case 4:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

}
