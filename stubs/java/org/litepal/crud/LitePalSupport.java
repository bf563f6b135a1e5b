// Stand-in for LitePal's model base (org.litepal.crud.LitePalSupport), written from the project's
// callers: a subclass's table and columns come from its fields (see org.litepal.LitePal); the
// project calls no instance method on its models.
package org.litepal.crud;

public class LitePalSupport {
}
