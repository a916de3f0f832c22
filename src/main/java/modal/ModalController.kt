package modal

/** The owner of a modal sheet (the web-login help sheet); the sheet's own class is in no file of the tree. */
interface ModalController
