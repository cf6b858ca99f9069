package melrivel.shichao.wenle.view.editor.callback;

import melrivel.shichao.wenle.view.editor.model.InsertModel;

/**
 * Told when a backspace removes an inserted piece, such as an @ mention, as a whole.
 */
public interface OnDeleteAtListener {
    void onDeleteEd(InsertModel insertModel);
}
