/*
 * Adds nothing to BaseRepository; the constructor only calls the parent one.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;

public class ConversationRepository extends BaseRepository {

    public ConversationRepository() {
        super();
    }
}
