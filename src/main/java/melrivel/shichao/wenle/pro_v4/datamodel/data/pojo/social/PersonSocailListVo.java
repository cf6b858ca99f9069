/*
 * Wraps a list of PersonSocailVo. The constructor keeps the passed list reference rather than a
 * copy.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social;

import java.util.List;

/*************
 * 功能：我的动态Headlist
 **************/
public class PersonSocailListVo {

    public List<PersonSocailVo> personSocailVos;

    public PersonSocailListVo(List<PersonSocailVo> personSocailVos) { this.personSocailVos = personSocailVos; }
}
