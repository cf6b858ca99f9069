package melrivel.shichao.wenle.data;

/**
 * 会员等级; 0 到 3 可聊天, 4 为权益过期
 */
public class MeGradeData {

    private int grade;

    public int getGrade() {
        return grade;
    }
}
