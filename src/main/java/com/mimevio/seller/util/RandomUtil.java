package com.mimevio.seller.util;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * 随机数辅助类
 * 提供各种类型的随机数获取
 *
 */
public final class RandomUtil {

    private RandomUtil() {
    }

    /**
     * One shared generator, seeded once with device uptime when the class loads. java.util.Random
     * can be shared across threads.
     */
    private static final Random sRandom =
            new Random(SystemClock.uptimeMillis());

    /**
     * 生成随机字符
     * @return 随机字符
     */
    public static String randomString() {
        // A random UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }

    /**
     * 生成随机长整数
     * @return 随机长整数
     */
    public static long randomLong() {
        return sRandom.nextLong();
    }

    /**
     * 生成随机正整数
     * @return 随机正整数
     */
    public static long randomPositiveLong() {
        return Math.abs(randomLong());
    }

    /**
     * 生成随机整数
     * @return 随机整数
     */
    public static int randomInt() {
        return sRandom.nextInt();
    }
    
    /**
     * 生成随机整数
	 * @param n the bound on the random number to be returned.
     * @return 随机整数
     */
    public static int randomInt(int n) {
        // n must be greater than 0 or nextInt throws IllegalArgumentException. The result is in
        // 0..n-1.
        return sRandom.nextInt(n);
    }

    /**
     * 生成随机正整数
     * @return 随机正整数
     */
    public static int randomPositiveInt() {
        return Math.abs(randomInt());
    }

    /**
     * 生成随机布尔值
     * @return 随机布尔值
     */
    public static boolean randomBoolean() {
        return sRandom.nextBoolean();
    }

    /**
     * 生成随机单精度浮点值
     * @return 随机单精度浮点值
     */
    public static float randomFloat() {
        // The result is in [0, 1).
        return sRandom.nextFloat();
    }

    
    /**
     * 生成随机双精度浮点值
     * @return 随机双精度浮点值
     */
    public static double randomDouble() {
        return sRandom.nextDouble();
    }
}
