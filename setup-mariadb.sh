#!/usr/bin/env bash
# Installs MariaDB if it is missing, starts it and creates the database and user that
# application.properties names. Run as root.
set -euo pipefail
if [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS framework;
CREATE USER IF NOT EXISTS 'framework'@'localhost' IDENTIFIED BY 'framework';
GRANT ALL PRIVILEGES ON framework.* TO 'framework'@'localhost';
SQL
