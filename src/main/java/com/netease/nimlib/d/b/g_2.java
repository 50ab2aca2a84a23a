/*
 * Builds one Runnable that pairs response classes with handler instances through the inherited
 * a(Class, a_2), and hands it to the execute method of the object from
 * com.netease.nimlib.d.e_2.a().b(). Pairs go in a fixed order: built-in classes first, some
 * sharing one handler object and some given null, then every entry of the plugin map from
 * com.netease.nimlib.plugin.b.a().b(), and last a log call. a() itself only builds the Runnable
 * and calls execute, so when the pairs are actually passed depends on that executor. The single
 * g_2 instance lives in nested holder a.
 */
package com.netease.nimlib.d.b;

import com.netease.nimlib.d.b.g.h;
import com.netease.nimlib.d.b.g.i;
import com.netease.nimlib.d.b.g.j;
import com.netease.nimlib.d.d.e.g;
import com.netease.nimlib.d.d.g.c;
import com.netease.nimlib.d.d.g.k;
import com.netease.nimlib.d.d.g.l;
import com.netease.nimlib.d.d.g.m;
import com.netease.nimlib.d.d.g.n;
import com.netease.nimlib.d.d.h.o;
import com.netease.nimlib.d.d.h.p;
import com.netease.nimlib.d.d.h.q;
import com.netease.nimlib.d.d.h.r;
import com.netease.nimlib.d.d.h.s;
import com.netease.nimlib.n.a.a.e;
import com.netease.nimlib.n.a.c.b;
import com.netease.nimlib.n.a.c.d;
import com.netease.nimlib.n.a.c.f;

import java.util.Map;

final class g_2 extends e_2 {

  /**
   * Declared final, so subclasses cannot replace this sequence of pairings.
   */
  @Override
  protected final void a() {
    // Handlers are registered on a background executor
    com.netease.nimlib.d.e_2.a().b().execute(new Runnable() {
      @Override
      public final void run() {
        // Each of these first six classes, from several packages, gets its own new handler object;
        // the false given to three of the constructors is passed through as is.
        g_2.this.a(b.class, new com.netease.nimlib.n.a.a.b(false));
        g_2.this.a(g.class, new com.netease.nimlib.d.b.d.a());
        g_2.this.a(com.netease.nimlib.d.d.f.b.class, new com.netease.nimlib.d.b.f.a());
        g_2.this.a(f.class, new e(false));
        g_2.this.a(d.class, new com.netease.nimlib.n.a.a.d(false));
        g_2.this.a(c.class, new com.netease.nimlib.d.b.g.c());

        // One handler instance may serve several response types
        Class<com.netease.nimlib.d.d.a.c> clazz1 = com.netease.nimlib.d.d.a.c.class;
        // This one object is passed for all six d.d.a classes below, so any state it keeps is
        // shared by all of them; giving one class different behaviour needs a separate instance.
        com.netease.nimlib.d.b.a.a handler1 = new com.netease.nimlib.d.b.a.a();
        g_2.this.a(clazz1, handler1);
        g_2.this.a(com.netease.nimlib.d.d.a.d.class, handler1);
        g_2.this.a(com.netease.nimlib.d.d.a.a.class, handler1);
        g_2.this.a(com.netease.nimlib.d.d.a.f.class, handler1);
        g_2.this.a(com.netease.nimlib.d.d.a.b.class, handler1);
        g_2.this.a(com.netease.nimlib.d.d.a.e.class, handler1);

        Class<com.netease.nimlib.d.d.e.e> clazz2 = com.netease.nimlib.d.d.e.e.class;
        com.netease.nimlib.d.b.g.f handler2 = new com.netease.nimlib.d.b.g.f();
        g_2.this.a(clazz2, handler2);
        g_2.this.a(com.netease.nimlib.d.d.g.a.class, handler2);
        g_2.this.a(com.netease.nimlib.d.d.g.f.class, handler2);

        Class<n> clazz3 = n.class;
        // handler3 covers two classes from different packages, d.d.g.n and d.d.h.q.
        i handler3 = new i();
        g_2.this.a(clazz3, handler3);
        g_2.this.a(q.class, handler3);

        g_2.this.a(m.class, new h());

        Class<l> clazz4 = l.class;
        com.netease.nimlib.d.b.g.g handler4 = new com.netease.nimlib.d.b.g.g();
        g_2.this.a(clazz4, handler4);
        g_2.this.a(com.netease.nimlib.d.d.e.f.class, handler4);

        g_2.this.a(com.netease.nimlib.d.d.h.n.class, new j());
        // Three d.d.h classes are passed with null in place of a handler, so their outcome rests
        // wholly on how the inherited a treats a null handler.
        g_2.this.a(com.netease.nimlib.d.d.h.a.class, null);
        g_2.this.a(com.netease.nimlib.d.d.h.l.class, null);
        g_2.this.a(com.netease.nimlib.d.d.h.m.class, null);

        Class<com.netease.nimlib.d.d.g.b> clazz5 = com.netease.nimlib.d.d.g.b.class;
        com.netease.nimlib.d.b.g.a handler5 = new com.netease.nimlib.d.b.g.a();
        g_2.this.a(clazz5, handler5);
        g_2.this.a(com.netease.nimlib.d.d.e.a.class, handler5);

        Class<com.netease.nimlib.d.d.g.i> clazz6 = com.netease.nimlib.d.d.g.i.class;
        com.netease.nimlib.d.b.g.d handler6 = new com.netease.nimlib.d.b.g.d();
        g_2.this.a(clazz6, handler6);
        g_2.this.a(com.netease.nimlib.d.d.g.e.class, handler6);
        g_2.this.a(com.netease.nimlib.d.d.g.j.class, handler6);

        Class<com.netease.nimlib.d.d.g.h> clazz7 = com.netease.nimlib.d.d.g.h.class;
        com.netease.nimlib.d.b.g.e handler7 = new com.netease.nimlib.d.b.g.e();
        g_2.this.a(clazz7, handler7);
        g_2.this.a(com.netease.nimlib.d.d.g.g.class, handler7);
        g_2.this.a(k.class, handler7);

        g_2.this.a(com.netease.nimlib.d.d.h.b.class, new com.netease.nimlib.d.b.h.a());
        g_2.this.a(r.class, new com.netease.nimlib.d.b.h.j());
        g_2.this.a(com.netease.nimlib.d.d.h.j.class, new com.netease.nimlib.d.b.h.g());
        g_2.this.a(com.netease.nimlib.d.d.h.i.class, new com.netease.nimlib.d.b.h.f());
        g_2.this.a(com.netease.nimlib.d.d.h.d.class, new com.netease.nimlib.d.b.h.c());
        g_2.this.a(com.netease.nimlib.d.d.h.c.class, new com.netease.nimlib.d.b.h.b());
        // Another class paired with null, placed among the d.d.h pairs that do get handlers.
        g_2.this.a(com.netease.nimlib.d.d.h.g.class, null);
        g_2.this.a(com.netease.nimlib.d.d.h.f.class, new com.netease.nimlib.d.b.h.d());

        Class<p> clazz8 = p.class;
        com.netease.nimlib.d.b.h.i handler8 = new com.netease.nimlib.d.b.h.i();
        g_2.this.a(clazz8, handler8);
        g_2.this.a(o.class, handler8);

        g_2.this.a(s.class, new com.netease.nimlib.d.b.h.k());
        g_2.this.a(com.netease.nimlib.d.d.h.k.class, new com.netease.nimlib.d.b.h.h());
        g_2.this.a(com.netease.nimlib.d.d.h.h.class, new com.netease.nimlib.d.b.h.e());

        Class<com.netease.nimlib.d.d.g.d> clazz9 = com.netease.nimlib.d.d.g.d.class;
        // handler9 is shared by d.d.g.d and d.d.h.e, again across two packages.
        com.netease.nimlib.d.b.g.b handler9 = new com.netease.nimlib.d.b.g.b();
        g_2.this.a(clazz9, handler9);
        g_2.this.a(com.netease.nimlib.d.d.h.e.class, handler9);

        g_2.this.a(com.netease.nimlib.d.d.c.a.class, new com.netease.nimlib.d.b.c.a());
        g_2.this.a(com.netease.nimlib.d.d.c.f.class, new com.netease.nimlib.d.b.c.f());
        g_2.this.a(com.netease.nimlib.d.d.c.e.class, new com.netease.nimlib.d.b.c.e());
        g_2.this.a(com.netease.nimlib.d.d.c.b.class, new com.netease.nimlib.d.b.c.b());

        Class<com.netease.nimlib.d.d.b.b> clazz10 = com.netease.nimlib.d.d.b.b.class;
        // handler10 covers four d.d.b classes, while d.d.b.a below gets its own b.b.a instance.
        com.netease.nimlib.d.b.b.b handler10 = new com.netease.nimlib.d.b.b.b();
        g_2.this.a(clazz10, handler10);
        g_2.this.a(com.netease.nimlib.d.d.b.c.class, handler10);
        g_2.this.a(com.netease.nimlib.d.d.b.d.class, handler10);
        g_2.this.a(com.netease.nimlib.d.d.b.e.class, handler10);
        g_2.this.a(com.netease.nimlib.d.d.b.a.class, new com.netease.nimlib.d.b.b.a());

        Class<com.netease.nimlib.d.d.i.k> clazz11 = com.netease.nimlib.d.d.i.k.class;
        com.netease.nimlib.d.b.i.c handler11 = new com.netease.nimlib.d.b.i.c();
        g_2.this.a(clazz11, handler11);
        g_2.this.a(com.netease.nimlib.d.d.i.b.class, handler11);
        g_2.this.a(com.netease.nimlib.d.d.i.j.class, handler11);
        g_2.this.a(com.netease.nimlib.d.d.i.i.class, handler11);

        Class<com.netease.nimlib.d.d.i.c> clazz12 = com.netease.nimlib.d.d.i.c.class;
        // handler12 is the widest shared object here, passed for six d.d.i classes and two d.d.e
        // classes.
        com.netease.nimlib.d.b.i.b handler12 = new com.netease.nimlib.d.b.i.b();
        g_2.this.a(clazz12, handler12);
        g_2.this.a(com.netease.nimlib.d.d.i.d.class, handler12);
        g_2.this.a(com.netease.nimlib.d.d.i.e.class, handler12);
        g_2.this.a(com.netease.nimlib.d.d.i.f.class, handler12);
        g_2.this.a(com.netease.nimlib.d.d.i.h.class, handler12);
        g_2.this.a(com.netease.nimlib.d.d.i.g.class, handler12);
        g_2.this.a(com.netease.nimlib.d.d.e.c.class, handler12);
        g_2.this.a(com.netease.nimlib.d.d.e.b.class, handler12);

        // Two more classes passed with null, just before the last single-handler pairs.
        g_2.this.a(com.netease.nimlib.n.a.c.e.class, null);
        g_2.this.a(com.netease.nimlib.d.d.d.a.class, null);
        g_2.this.a(com.netease.nimlib.d.d.e.d.class, new com.netease.nimlib.d.b.e.a());
        g_2.this.a(com.netease.nimlib.d.d.c.c.class, new com.netease.nimlib.d.b.c.c());
        g_2.this.a(com.netease.nimlib.d.d.i.a.class, new com.netease.nimlib.d.b.i.a());
        g_2.this.a(com.netease.nimlib.d.d.c.d.class, new com.netease.nimlib.d.b.c.d());

        // 插件注册
        for (Map.Entry entry : com.netease
            .nimlib.plugin.b.a().b().entrySet()) {
          // Plugin pairs come after every built-in pair. The raw entry's key is cast to Class and
          // its value to a_2, so a value of another type throws ClassCastException inside the
          // Runnable and skips the remaining entries and the log call.
          g_2.this.a((Class) entry.getKey(), (a_2) entry.getValue());
        }
        // Runs only if every call above returned normally, so this log line marks that all pairs,
        // plugins included, were passed.
        com.netease.nimlib.k.b_2.A("ResponseFactoryUI register handlers done");
      }
    });
  }

  /**
   * Holds the one g_2 instance, created when this nested class is first initialized, which the JVM
   * does once; creating it does not call a(), so no pairs are passed until a() runs.
   */
  public static final class a {
    static g_2 a = new g_2();
  }
}
