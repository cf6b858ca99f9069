/*
 * Wraps one nested wallet object holding four double amounts; the outer type adds nothing but the
 * wrapping key.
 */
package melrivel.shichao.wenle.data.wallte;

/**
 * 邀请奖励钱包
 */
public class InvitePrizeData {

    private PromotionWalletVoBean promotionWalletVo;

    public PromotionWalletVoBean getPromotionWalletVo() {
        return promotionWalletVo;
    }

    public static class PromotionWalletVoBean {

        /**
         * Amounts are binary doubles, so a value such as 0.1 is not held exactly; format with
         * fixed decimals before showing it.
         */
        private double amount;
        private double regMoney;
        private double monthWithdraw;
        private double withdraw;

        public double getAmount() {
            return amount;
        }

        public double getRegMoney() {
            return regMoney;
        }

        public double getMonthWithdraw() {
            return monthWithdraw;
        }

        public double getWithdraw() {
            return withdraw;
        }
    }
}
