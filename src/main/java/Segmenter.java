/**
 * Moves a homing projectile one tick: it drops a trail particle, steers and moves, then in mode 0
 * hits the target or in mode 1 returns to the source. Each mode ends within 16 units on both axes
 * or after more than 60 counted steps, removing the task from BaseTask.tasks.
 */
public final class Segmenter
  extends BaseTask
{
  @Override
  public final void step()
  {
    // leave a trail particle whose kind depends on the level
    if (this.level > 100)
    {
      Particle particle = new Particle(this.x, this.y, 2);
      this.particles.addElement(particle);
    }
    else if ((this.level > 50) && (this.level <= 100))
    {
      Particle particle = new Particle(this.x, this.y, 5);
      this.particles.addElement(particle);
    }
    else if ((this.level > 30) && (this.level <= 50))
    {
      Particle particle = new Particle(this.x, this.y, 4);
      this.particles.addElement(particle);
    }
    else if ((this.level > 0) && (this.level <= 30))
    {
      Particle particle = new Particle(this.x, this.y, 3);
      this.particles.addElement(particle);
    }
    // A level of zero or below adds no particle; this block aims at target.y minus half the
    // target's height.
    if (this.target != null)
    {
      int dx = this.target.x - this.x;
      int dy = this.target.y - (this.target.height >> 1) - this.y;
      this.counter += 1;
      // Homing runs only outside the 16-unit box and for at most 60 counted steps.
      if (((TrigUtil.absValue(dx) >= 16) || (TrigUtil.absValue(dy) >= 16)) && (this.counter <= 60))
      {
        int heading = TrigUtil.atan2Deg(dx, dy);
        // turn towards the target by at most 15 degrees per step
        if ((Math.abs(heading - this.angle) < 90) || (dx * dx + dy * dy > 4096))
        {
          // A difference under 15 snaps to the heading; angle 10 toward heading 40 becomes 25,
          // while toward 350 the difference 340 turns it to 10 − 15, normalized.
          this.angle = Math.abs(heading - this.angle) < 15 ? heading : (((heading - this.angle >= 0) && (heading - this.angle < 180)) || (heading - this.angle < -180) ? TrigUtil.normalizeAngle(this.angle + 15) : TrigUtil.normalizeAngle(this.angle - 15));
        }
        // Speed grows by 1024 per step up to 8192.
        if (this.speed < 8192) {
          this.speed += 1024;
        }
        this.vx = (this.speed * TrigUtil.cos(this.angle) >> 10);
        this.vy = (this.speed * TrigUtil.sin(this.angle) >> 10);
        // Addition binds tighter than the shift, so dx 2048 and vx 1024 give a step of 3072 >> 10
        // = 3.
        int stepX = dx + this.vx >> 10;
        this.x += stepX;
        int stepY = dy + this.vy >> 10;
        this.y += stepY;
        // find the band that holds the direction of movement
        int direction = TrigUtil.atan2Deg(stepX, -stepY);
        int band = 0;
        for (int i = 0; i < this.bands.length - 1; i++) {
          if ((direction >= this.bands[i]) && (direction <= this.bands[(i + 1)]))
          {
            // Indices 16 and up, and directions no pair of bounds holds, fall back to band 0.
            band = i >= 16 ? 0 : i;
            break;
          }
        }
        this.index = band;
        this.tableValue = this.table[this.index];
        this.stepValue = this.steps[this.index];
      }
    }
    int dx = 0;
    int dy = 0;
    if (this.mode == 0)
    {
      dx = this.target.x - this.x;
      dy = this.target.y - 10 - this.y;
      this.counter += 1;
      // In states 5 and 14 the projectile jumps half the remaining distance.
      if ((this.target.state == 5) || (this.target.state == 14))
      {
        this.x += (this.target.x - this.x) / 2;
        this.y += (this.target.y - this.y) / 2;
      }
      // reached the target or ran out of time
      if (((TrigUtil.absValue(dx) < 16) && (TrigUtil.absValue(dy) < 16)) || (this.counter > 60))
      {
        // Returning here skips the particle update below.
        this.target.hit(this.hitDamage, this.hitKind, this.hitForce, this.hitState);
        BaseTask.tasks.removeElement(this);
        return;
      }
    }
    else if (this.mode == 1)
    {
      dx = this.source.x - this.x;
      dy = this.source.y - 10 - this.y;
      this.counter += 1;
      // back at the source or ran out of time
      if (((TrigUtil.absValue(dx) < 16) && (TrigUtil.absValue(dy) < 16)) || (this.counter > 60))
      {
        this.source.done = true;
        BaseTask.tasks.removeElement(this);
        return;
      }
    }
    // With mode neither 0 nor 1, dx and dy stay 0.
    int heading = TrigUtil.atan2Deg(dx, dy);
    if ((Math.abs(heading - this.angle) < 90) || (dx * dx + dy * dy > 4096))
    {
      this.angle = Math.abs(heading - this.angle) < 15 ? heading : (((heading - this.angle >= 0) && (heading - this.angle < 180)) || (heading - this.angle < -180) ? TrigUtil.normalizeAngle(this.angle + 15) : TrigUtil.normalizeAngle(this.angle - 15));
    }
    int stepX = dx + this.vx >> 10;
    this.x += stepX;
    int stepY = dy + this.vy >> 10;
    this.y += stepY;
    for (int i = 0; i < this.particles.size(); i++)
    {
      Particle particle = (Particle)this.particles.elementAt(i);
      particle.update();
      if (particle.life > 3) {
        // Particles whose life exceeds 3 are dropped; decrementing i keeps the shifted-in element
        // from being skipped.
        this.particles.removeElementAt(i--);
      }
    }
  }
}
