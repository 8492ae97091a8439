package com.ai.photoart.fx.billing;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.StringDecoder;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表示日期基础的时间单位（年、月、日）的数量
 */
public final class PeriodValue {
    private static final Pattern PATTERN = Pattern.compile(StringDecoder.decode("", ""), 2);

    public static final PeriodValue ZERO = new PeriodValue(0, 0, 0);

    private final int years;
    private final int months;
    private final int days;

    private PeriodValue(int years, int months, int days) {
        this.years = years;
        this.months = months;
        this.days = days;
    }

    private static boolean matchesChar(CharSequence text, int start, int end, char ch) {
        return start >= 0 && end == start + 1 && text.charAt(start) == ch;
    }

    private static PeriodValue create(int years, int months, int days) {
        if ((years | months | days) == 0) {
            return ZERO;
        }
        return new PeriodValue(years, months, days);
    }

    public static PeriodValue of(int years, int months, int days) {
        return PeriodValue.create(years, months, days);
    }

    public static PeriodValue ofDays(int days) {
        return PeriodValue.create(0, 0, days);
    }

    public static PeriodValue ofMonths(int months) {
        return PeriodValue.create(0, months, 0);
    }

    public static PeriodValue ofWeeks(int weeks) {
        return PeriodValue.create(0, 0, Math.multiplyExact(weeks, 7));
    }

    public static PeriodValue ofYears(int years) {
        return PeriodValue.create(years, 0, 0);
    }

    public static PeriodValue parse(CharSequence text) {
        Objects.requireNonNull(text, StringDecoder.decode("", ""));
        Matcher matcher = PATTERN.matcher(text);
        if (matcher.matches()) {
            int negate = matchesChar(text, matcher.start(1), matcher.end(1), '-') ? -1 : 1;
            int yearStart = matcher.start(2);
            int yearEnd = matcher.end(2);
            int monthStart = matcher.start(3);
            int monthEnd = matcher.end(3);
            int weekStart = matcher.start(4);
            int weekEnd = matcher.end(4);
            int dayStart = matcher.start(5);
            int dayEnd = matcher.end(5);

            if (yearStart >= 0 || monthStart >= 0 || weekStart >= 0 || dayStart >= 0) {
                try {
                    int parsedYears = parseComponent(text, yearStart, yearEnd, negate);
                    int parsedMonths = parseComponent(text, monthStart, monthEnd, negate);
                    int parsedWeeks = parseComponent(text, weekStart, weekEnd, negate);
                    int parsedDays = parseComponent(text, dayStart, dayEnd, negate);
                    parsedDays = Math.addExact(parsedDays, Math.multiplyExact(parsedWeeks, 7));
                    return PeriodValue.create(parsedYears, parsedMonths, parsedDays);
                } catch (NumberFormatException ex) {
                    throw new NumberFormatException(StringDecoder.decode("", ""));
                }
            }
        }

        throw new NumberFormatException(StringDecoder.decode("", ""));
    }

    private static int parseComponent(CharSequence text, int start, int end, int negate) {
        if (start >= 0 && end >= 0) {
            int value = Integer.parseInt(text, start, end, 10);
            try {
                return Math.multiplyExact(value, negate);
            } catch (ArithmeticException ex) {
                throw new NumberFormatException(StringDecoder.decode("", ""));
            }
        }
        return 0;
    }

    public PeriodValue withMonths(int months) {
        if (months == this.months) {
            return this;
        }
        return PeriodValue.create(years, months, days);
    }

    public PeriodValue withYears(int years) {
        if (years == this.years) {
            return this;
        }
        return PeriodValue.create(years, months, days);
    }

    public int getDays() {
        return days;
    }

    public int getMonths() {
        return months;
    }

    public int getYears() {
        return years;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PeriodValue) {
            PeriodValue other = (PeriodValue) obj;
            return this.years == other.years && this.months == other.months && this.days == other.days;
        }
        return false;
    }

    public boolean isNegative() {
        return years < 0 || months < 0 || days < 0;
    }

    public boolean isZero() {
        return this == ZERO;
    }

    public PeriodValue minusDays(long daysToSubtract) {
        return (daysToSubtract == Long.MIN_VALUE ? plusDays(Long.MAX_VALUE).plusDays(1) : plusDays(-daysToSubtract));
    }

    @Override
    public int hashCode() {
        return years + Integer.rotateLeft(months, 8) + Integer.rotateLeft(days, 16);
    }

    public PeriodValue minusMonths(long monthsToSubtract) {
        return (monthsToSubtract == Long.MIN_VALUE ? plusMonths(Long.MAX_VALUE).plusMonths(1) : plusMonths(-monthsToSubtract));
    }

    public PeriodValue minusYears(long yearsToSubtract) {
        return (yearsToSubtract == Long.MIN_VALUE ? plusYears(Long.MAX_VALUE).plusYears(1) : plusYears(-yearsToSubtract));
    }

    public PeriodValue multipliedBy(int scalar) {
        if (this == ZERO || scalar == 1) {
            return this;
        }
        return PeriodValue.create(Math.multiplyExact(years, scalar), Math.multiplyExact(months, scalar), Math.multiplyExact(days, scalar));
    }

    public PeriodValue negated() {
        return multipliedBy(-1);
    }

    public PeriodValue normalized() {
        long totalMonths = toTotalMonths();
        long splitYears = totalMonths / 12;
        int splitMonths = (int) (totalMonths % 12); // no overflow
        if (splitYears == years && splitMonths == months) {
            return this;
        }
        return PeriodValue.create(Math.toIntExact(splitYears), splitMonths, days);
    }

    @NonNull
    @Override
    public String toString() {
        if (this == ZERO) {
            return StringDecoder.decode("", "");
        }
        StringBuilder buf = new StringBuilder();
        buf.append('P');
        if (years != 0) {
            buf.append(years).append('Y');
        }
        if (months != 0) {
            buf.append(months).append('M');
        }
        if (days != 0) {
            buf.append(days).append('D');
        }
        return buf.toString();
    }

    public PeriodValue plusDays(long daysToAdd) {
        if (daysToAdd == 0) {
            return this;
        }
        long newDays = Math.addExact(days, daysToAdd);
        return PeriodValue.create(years, months, Math.toIntExact(newDays));
    }

    public PeriodValue plusMonths(long monthsToAdd) {
        if (monthsToAdd == 0) {
            return this;
        }
        long newMonths = Math.addExact(months, monthsToAdd);
        return PeriodValue.create(years, Math.toIntExact(newMonths), days);
    }

    public PeriodValue plusYears(long yearsToAdd) {
        if (yearsToAdd == 0) {
            return this;
        }
        long newYears = Math.addExact(years, yearsToAdd);
        return PeriodValue.create(Math.toIntExact(newYears), months, days);
    }

    public long toApproximateDays() {
        return years * 365L + months * 30L + days;
    }

    public long toTotalMonths() {
        return years * 12L + months;  // no overflow
    }

    public PeriodValue withDays(int days) {
        if (days == this.days) {
            return this;
        }
        return PeriodValue.create(years, months, days);
    }

}
