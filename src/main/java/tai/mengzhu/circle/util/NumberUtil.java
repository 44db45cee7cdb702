package tai.mengzhu.circle.util;

/**
 * Converts a positive int to Chinese numerals by splitting it into four-digit groups, converting
 * each with convertBelowTenThousand and appending the 万 or 亿 unit; zero or negative input yields
 * an empty string.
 */
public class NumberUtil {
    static String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    static String[] UNITS = {"", "万", "亿", "万亿"};

    public static String toChinese(int num) {
        String chinese = "";
        int unitPos = 0;

        while (num > 0) {
            int section = num % 10000;
            num = num / 10000;
            String subRet;

            // 最高一节不补千位的零
            subRet = convertBelowTenThousand(section, num == 0);
            // convertBelowTenThousand never returns null, so this branch never runs; a group of
            // 0000 adds nothing.
            if (subRet == null && unitPos != 0) {
                subRet = subRet + DIGITS[0];
            }

            // A zero group adds no unit and its text is empty: 100000005 builds 零五, then nothing,
            // then 一亿, giving 一亿零五.
            chinese = subRet + (section != 0 ? UNITS[unitPos] : "") + chinese;
            unitPos++;
        }
        return chinese;
    }

    // 主要处理小于一万的数字
    private static String convertBelowTenThousand(int number, boolean leftMostSection) {
        StringBuilder sb = new StringBuilder();

        int thousand = number / 1000 % 10;
        int hundred = number / 100 % 10;
        int ten = number / 10 % 10;
        // 得到最后一位
        int last = number / 1 % 10;

        if (thousand != 0) {
            sb.append(DIGITS[thousand]).append("千");
        } else if (!leftMostSection && (hundred != 0 || ten != 0 || last != 0)) {
            // 对千位零的处理
            sb.append(DIGITS[0]);
        }

        if (hundred != 0) {
            sb.append(DIGITS[hundred]).append("百");
        } else if (hundred != 0 || (thousand != 0 && (ten != 0 || last != 0))) {
            // 对百位零的处理
            sb.append(DIGITS[0]);
        }

        if (ten != 0) {
            sb.append(DIGITS[ten]).append("十");
        } else if (ten != 0 || (hundred != 0 && last != 0)) {
            // 对十位零的处理
            sb.append(DIGITS[0]);
        }

        if (last != 0) {
            sb.append(DIGITS[last]);
        }
        return sb.toString();
    }
}
